package tr.gov.norverix.uekae.esya.asn.attrcert;

/**
 * Stand-in for the flag statics of the library's IssuerSerial that the generated attrcert types call: their values
 * keep those types on their normal path.
 */
public class IssuerSerial {

    public static boolean decodeCheck() {
        return false;
    }

    public static boolean encodeCheck() {
        return true;
    }

    public static boolean isDecodeGuardSet() {
        return false;
    }

    public static boolean isEncodeGuardSet() {
        return true;
    }
}
