package tr.gov.norverix.uekae.esya.asn.signaturepolicies;

import com.objsys.asn1j.runtime.Asn1Tag;

import tr.gov.norverix.uekae.esya.asn.x509.EncodedComponents;

/**
 * Stand-in for the library's SignPolExtensions ::= SEQUENCE OF SignPolExtn, held as its encoded components;
 * decodeGuard and encodeGuard are the flag statics SignPolicyInfo calls (their values keep it on its normal path).
 */
public class SignPolExtensions extends EncodedComponents {

    public static boolean decodeGuard() {
        return false;
    }

    public static boolean encodeGuard() {
        return true;
    }

    public SignPolExtensions() {
        super(Asn1Tag.SEQUENCE);
    }
}
