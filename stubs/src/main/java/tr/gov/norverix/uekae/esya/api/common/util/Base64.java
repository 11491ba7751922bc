package tr.gov.norverix.uekae.esya.api.common.util;

/**
 * Stand-in for the e-signature library's Base64 helper; hands the work on to java.util.Base64.
 */
public class Base64 {

    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }
}
