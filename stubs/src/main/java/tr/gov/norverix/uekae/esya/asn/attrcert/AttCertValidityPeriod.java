package tr.gov.norverix.uekae.esya.asn.attrcert;

import com.objsys.asn1j.runtime.Asn1Tag;

import tr.gov.norverix.uekae.esya.asn.x509.EncodedComponents;

/**
 * Stand-in for the library's AttCertValidityPeriod ::= SEQUENCE { notBeforeTime GeneralizedTime, notAfterTime
 * GeneralizedTime }, held as its encoded components.
 */
public class AttCertValidityPeriod extends EncodedComponents {

    public AttCertValidityPeriod() {
        super(Asn1Tag.SEQUENCE);
    }
}
