package tr.gov.norverix.uekae.esya.asn.cvc;

import com.objsys.asn1j.runtime.Asn1Tag;

import tr.gov.norverix.uekae.esya.asn.x509.EncodedComponents;

/**
 * Stand-in for the library's CHAT (certificate holder authorization template) ::= [APPLICATION 76] SEQUENCE {
 * OBJECT IDENTIFIER, discretionary data }, under its own tag, held as its encoded components.
 */
public class Chat extends EncodedComponents {

    public static final Asn1Tag TAG = new Asn1Tag(Asn1Tag.APPL, Asn1Tag.CONS, 76);

    public Chat() {
        super(TAG);
    }
}
