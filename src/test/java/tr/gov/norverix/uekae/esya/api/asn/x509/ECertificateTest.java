/*
 * Builds an EC certificate with BouncyCastle and checks that ECertificate decodes its subject's
 * serial number and common name and its two validity dates. It also checks that ECertificate
 * returns the same encoding it was given.
 */
package tr.gov.norverix.uekae.esya.api.asn.x509;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Date;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.jupiter.api.Test;

class ECertificateTest {

    /**
     * Each call makes a fresh 256-bit EC key pair whose private key signs the certificate. The
     * issuer name and serial 4711 are fixed, and critical basic constraints mark the certificate
     * as not a CA.
     */
    static byte[] certificate(String subject, Date notBefore, Date notAfter) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(256);
        KeyPair keys = generator.generateKeyPair();
        JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(new X500Name("CN=Test CA, C=TR"),
                BigInteger.valueOf(4711), notBefore, notAfter, new X500Name(subject), keys.getPublic());
        builder.addExtension(Extension.basicConstraints, true, new BasicConstraints(false));
        return builder.build(new JcaContentSignerBuilder("SHA256withECDSA").build(keys.getPrivate())).getEncoded();
    }

    @Test
    void cardCertificateDecodesThroughTbsCertificate() throws Exception {
        // notBefore is a UTCTime, notAfter (after 2049) a GeneralizedTime
        Date notBefore = new Date(1700000000000L);
        // Both millisecond values are whole seconds, so they survive the second-precision time
        // encodings and can be compared exactly.
        Date notAfter = new Date(2600000000000L);
        // The common name holds non-ASCII letters, so the getter must decode the string type
        // without altering it.
        byte[] encoded = certificate("SERIALNUMBER=12345678901, CN=Ayşe Yılmaz, C=TR", notBefore, notAfter);

        ECertificate certificate = new ECertificate(encoded);

        assertEquals("12345678901", certificate.getSubject().getSerialNumberAttribute());
        assertEquals("Ayşe Yılmaz", certificate.getSubject().getCommonNameAttribute());
        assertEquals(notBefore, certificate.getNotBefore().getTime());
        assertEquals(notAfter, certificate.getNotAfter().getTime());
        // The encoding must come back unchanged, not re-encoded differently.
        assertArrayEquals(encoded, certificate.getEncoded());
    }
}
