package tr.gov.norverix.uekae.esya.asn.cms;

import com.objsys.asn1j.runtime.Asn1Tag;

import tr.gov.norverix.uekae.esya.asn.x509.EncodedComponents;

/** Stand-in for the library's EncapsulatedContentInfo ::= SEQUENCE { eContentType ContentType, eContent [0] EXPLICIT OCTET STRING OPTIONAL }, held as its encoded components. */
public class EncapsulatedContentInfo extends EncodedComponents {

    public EncapsulatedContentInfo() {
        super(Asn1Tag.SEQUENCE);
    }
}
