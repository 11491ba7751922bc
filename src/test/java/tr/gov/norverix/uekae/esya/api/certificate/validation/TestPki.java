/*
 * Test helpers that generate EC key pairs and issue certificates and CRLs with BouncyCastle,
 * wrapping the results in ECertificate and ECRL. Every certificate and CRL made here shares the
 * validity window from BEFORE to AFTER. That window is computed once, at class load, as one day
 * either side of NOW, so everything made in one run is current at NOW.
 */
package tr.gov.norverix.uekae.esya.api.certificate.validation;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.util.Date;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.cert.X509v2CRLBuilder;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import tr.gov.norverix.uekae.esya.api.asn.x509.ECRL;
import tr.gov.norverix.uekae.esya.api.asn.x509.ECertificate;

/** Certificates and CRLs made with BouncyCastle for the validation tests. */
public final class TestPki {

    /**
     * Taken once when the class loads; tests that date CRL entries with it keep those entries
     * inside the shared window.
     */
    public static final Date NOW = new Date();
    /**
     * 86,400,000 ms is 24 hours, so BEFORE is one day before NOW and AFTER one day after it.
     */
    private static final Date BEFORE = new Date(NOW.getTime() - 86_400_000L);
    private static final Date AFTER = new Date(NOW.getTime() + 86_400_000L);

    private TestPki() {
    }

    public static KeyPair keys() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(256);
        return generator.generateKeyPair();
    }

    /** A certificate of aSubject's aKey, signed by aIssuerKeys; basic constraints marks a CA. */
    public static ECertificate certificate(String aIssuer, KeyPair aIssuerKeys, String aSubject, PublicKey aKey,
                                           long aSerial, boolean aCA, Extension... aExtensions) throws Exception {
        // The issuer is given only by name and signs with aIssuerKeys' private key; a self-signed
        // CA passes its own name and keys on both sides.
        JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(new X500Name(aIssuer),
                BigInteger.valueOf(aSerial), BEFORE, AFTER, new X500Name(aSubject), aKey);
        // Basic constraints is added to every certificate, marked critical; the extra extensions
        // follow in the order given.
        builder.addExtension(Extension.basicConstraints, true, new BasicConstraints(aCA));
        for (Extension extension : aExtensions) {
            builder.addExtension(extension);
        }
        return new ECertificate(builder.build(signer(aIssuerKeys)).getEncoded());
    }

    /** A CRL builder of aIssuer, issued now and valid for a day. */
    public static X509v2CRLBuilder crl(String aIssuer) {
        // thisUpdate is BEFORE, one day before NOW, and nextUpdate is AFTER. The builder is
        // returned unsigned, so callers can add extensions and entries before passing it to sign.
        X509v2CRLBuilder builder = new X509v2CRLBuilder(new X500Name(aIssuer), BEFORE);
        builder.setNextUpdate(AFTER);
        return builder;
    }

    public static ECRL sign(X509v2CRLBuilder aBuilder, KeyPair aIssuerKeys) throws Exception {
        return new ECRL(aBuilder.build(signer(aIssuerKeys)).getEncoded());
    }

    /**
     * SHA256withECDSA fits the EC keys from keys(); every certificate and CRL here is signed this
     * way.
     */
    private static org.bouncycastle.operator.ContentSigner signer(KeyPair aKeys) throws Exception {
        return new JcaContentSignerBuilder("SHA256withECDSA").build(aKeys.getPrivate());
    }
}
