package tr.gov.norverix.uekae.esya.asn.cms;

import com.objsys.asn1j.runtime.Asn1Tag;

import tr.gov.norverix.uekae.esya.asn.x509.EncodedComponents;

/** Stand-in for the library's OriginatorInfo ::= SEQUENCE { certs [0] IMPLICIT CertificateSet OPTIONAL, crls [1] IMPLICIT RevocationInfoChoices OPTIONAL }, held as its encoded components. */
public class OriginatorInfo extends EncodedComponents {

    public OriginatorInfo() {
        super(Asn1Tag.SEQUENCE);
    }
}
