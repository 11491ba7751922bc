package tr.gov.norverix.uekae.esya.asn.cmp;

import com.objsys.asn1j.runtime.Asn1Tag;

import tr.gov.norverix.uekae.esya.asn.x509.EncodedComponents;

/**
 * Stand-in for the library's generalInfo of PKIHeader: [8] SEQUENCE SIZE (1..MAX) OF InfoTypeAndValue, under its
 * own tag [8], held as its encoded components.
 */
public class PKIHeader_generalInfo extends EncodedComponents {

    public static final Asn1Tag TAG = new Asn1Tag(Asn1Tag.CTXT, Asn1Tag.CONS, 8);

    public PKIHeader_generalInfo() {
        super(TAG);
    }
}
