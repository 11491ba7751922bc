package tr.gov.norverix.uekae.esya.asn.attrcert;

import com.objsys.asn1j.runtime.Asn1Tag;

import tr.gov.norverix.uekae.esya.asn.x509.EncodedComponents;

/**
 * Stand-in for the library's Holder ::= SEQUENCE { baseCertificateID [0] IssuerSerial OPTIONAL, entityName [1]
 * GeneralNames OPTIONAL, objectDigestInfo [2] ObjectDigestInfo OPTIONAL }, held as its encoded components.
 */
public class Holder extends EncodedComponents {

    public Holder() {
        super(Asn1Tag.SEQUENCE);
    }
}
