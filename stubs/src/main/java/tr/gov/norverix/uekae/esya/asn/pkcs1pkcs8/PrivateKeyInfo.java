package tr.gov.norverix.uekae.esya.asn.pkcs1pkcs8;

/**
 * Stand-in for the flag statics of the library's PrivateKeyInfo that the generated pkcs1pkcs8 types call: their
 * values keep those types on their normal path.
 */
public class PrivateKeyInfo {

    private static String flag = "";

    public static String getFlag() {
        return flag;
    }

    public static void setFlag(String aFlag) {
        flag = aFlag;
    }
}
