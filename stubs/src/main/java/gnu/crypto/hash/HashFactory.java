package gnu.crypto.hash;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for GNU Crypto's hash factory: hands the name on to java.security.MessageDigest
 * and, like GNU Crypto, returns null for a name it does not know.
 */
public class HashFactory {

    public static IMessageDigest getInstance(String name) {
        final MessageDigest md;
        try {
            md = MessageDigest.getInstance(name);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        return new IMessageDigest() {
            public String name() {
                return md.getAlgorithm();
            }

            public int hashSize() {
                return md.getDigestLength();
            }
        };
    }
}
