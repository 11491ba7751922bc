package tr.gov.norverix.uekae.esya.asn.cmp;

import com.objsys.asn1j.runtime.Asn1Tag;

import tr.gov.norverix.uekae.esya.asn.x509.EncodedComponents;

/** Stand-in for the library's PKIFreeText ::= SEQUENCE SIZE (1..MAX) OF UTF8String, held as its encoded components. */
public class PKIFreeText extends EncodedComponents {

    public PKIFreeText() {
        super(Asn1Tag.SEQUENCE);
    }
}
