package tr.gov.norverix.uekae.esya.asn.attrcert;

import com.objsys.asn1j.runtime.Asn1Tag;

import tr.gov.norverix.uekae.esya.asn.x509.EncodedComponents;

/**
 * Stand-in for the library's attributes of AttributeCertificateInfo: SEQUENCE OF Attribute, held as its encoded
 * components.
 */
public class _SeqOfAttribute extends EncodedComponents {

    public _SeqOfAttribute() {
        super(Asn1Tag.SEQUENCE);
    }
}
