package tr.gov.norverix.uekae.esya.asn.cmp;

/**
 * Stand-in for the flag statics of the library's PKIStatusInfo that the generated cmp types call: their values
 * keep those types on their normal path.
 */
public class PKIStatusInfo {

    public static boolean getDecodeFlag() {
        return false;
    }

    public static boolean getEncodeFlag() {
        return true;
    }

    public static boolean decodeFlag() {
        return true;
    }

    public static boolean encodeFlag() {
        return false;
    }

    public static boolean isControlFlagSet() {
        return false;
    }
}
