/*
 * Covers SignableHash, which holds a given digest for one algorithm, and ResourceUtil.getFile,
 * which opens files bundled on the classpath.
 */
package ralrerix.esigner.types.smartcard;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.InputStream;

import org.junit.jupiter.api.Test;

import tr.gov.norverix.uekae.esya.api.crypto.alg.DigestAlg;
import tr.gov.norverix.uekae.esya.api.crypto.exceptions.CMSException;

/** L10: a signer's digest holder and the loader of bundled files. */
class SignableHashTest {

    @Test
    void holdsADigestOfTheRightLengthAndRefusesOthers() throws Exception {
        byte[] digest = new byte[DigestAlg.SHA256.getDigestLength()];
        // A non-zero byte makes the equality check compare content, not only length.
        digest[0] = 7;
        SignableHash hash = new SignableHash(DigestAlg.SHA256, digest);
        assertArrayEquals(digest, hash.getMessageDigest(DigestAlg.SHA256));
        assertNull(hash.getContentData());
        // SHA-256 digests are 32 bytes, so a 20-byte array is refused at construction.
        assertThrows(CMSException.class, () -> new SignableHash(DigestAlg.SHA256, new byte[20]));
    }

    @Test
    void loadsBundledFilesAndGivesNullForMissingOnes() throws Exception {
        try (InputStream view = ResourceUtil.getFile("/ralrerix/esigner/views/login.fxml")) {
            assertNotNull(view);
        }
        // A missing resource gives null rather than an exception.
        assertNull(ResourceUtil.getFile("/ralrerix/esigner/no-such-file.xml"));
    }
}
