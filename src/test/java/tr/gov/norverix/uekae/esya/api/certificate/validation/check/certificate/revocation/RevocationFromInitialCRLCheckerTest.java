/*
 * Exercises RevocationFromInitialCRLChecker against CRLs given to a ValidationSystem as its
 * initial CRLs. One self-signed CA and one user certificate with serial 4711 are built once for
 * all cases. Each case builds CRLs of that CA, optionally with an entry for 4711, a delta
 * indicator or an issuing distribution point. It then expects REVOKED, NOT_REVOKED or CANT_CHECK
 * for the user's certificate. The CRLs are passed in the order written, and some cases list a
 * delta before its base.
 */
package tr.gov.norverix.uekae.esya.api.certificate.validation.check.certificate.revocation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigInteger;
import java.security.KeyPair;
import java.util.List;

import org.bouncycastle.asn1.x509.CRLNumber;
import org.bouncycastle.asn1.x509.CRLReason;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.IssuingDistributionPoint;
import org.bouncycastle.asn1.x509.ReasonFlags;
import org.bouncycastle.cert.X509v2CRLBuilder;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import tr.gov.norverix.uekae.esya.api.asn.x509.ECRL;
import tr.gov.norverix.uekae.esya.api.asn.x509.ECertificate;
import tr.gov.norverix.uekae.esya.api.certificate.validation.TestPki;
import tr.gov.norverix.uekae.esya.api.certificate.validation.ValidationSystem;
import tr.gov.norverix.uekae.esya.api.certificate.validation.check.certificate.CertificateStatusInfo;
import tr.gov.norverix.uekae.esya.api.certificate.validation.check.crl.RevokeCheckStatus;

class RevocationFromInitialCRLCheckerTest {

    private static final String CA = "CN=Test CA, C=TR";
    /**
     * Shared by all cases; every CRL here is signed with this key, so signatures never differ
     * between cases.
     */
    private static KeyPair caKeys;
    private static ECertificate ca;
    private static ECertificate user;

    @BeforeAll
    static void pki() throws Exception {
        caKeys = TestPki.keys();
        // Self-signed CA: the same name as issuer and subject, serial 1, and basic constraints set
        // to CA.
        ca = TestPki.certificate(CA, caKeys, CA, caKeys.getPublic(), 1, true);
        // Serial 4711 is the serial that every CRL entry below names.
        user = TestPki.certificate(CA, caKeys, "CN=User, C=TR", TestPki.keys().getPublic(), 4711, false);
    }

    /** A CRL of the CA numbered aNumber (a delta of aBase when that is set) listing 4711 with aReason, if set. */
    private static ECRL crl(long aNumber, Long aBase, Integer aReason) throws Exception {
        // The reason code becomes the entry's only extension; with no reason, no entry is added at
        // all, so the CRL lists nothing.
        return crl(aNumber, aBase, null, aReason == null ? null
                : new Extensions(new Extension(Extension.reasonCode, false, CRLReason.lookup(aReason).getEncoded())));
    }

    /** The same, with an issuing distribution point and 4711's entry extensions, if set. */
    private static ECRL crl(long aNumber, Long aBase, IssuingDistributionPoint aIssuingDP, Extensions aEntry)
            throws Exception {
        // The dates come from TestPki, so every CRL built here is current at NOW.
        X509v2CRLBuilder builder = TestPki.crl(CA);
        if (aIssuingDP != null) {
            builder.addExtension(Extension.issuingDistributionPoint, true, aIssuingDP);
        }
        // Each CRL gets a number, and aNumber orders base and newer CRLs; aBase, when set, adds a
        // critical delta indicator naming the base number.
        builder.addExtension(Extension.cRLNumber, false, new CRLNumber(BigInteger.valueOf(aNumber)));
        if (aBase != null) {
            builder.addExtension(Extension.deltaCRLIndicator, true, new CRLNumber(BigInteger.valueOf(aBase)));
        }
        if (aEntry != null) {
            // The entry for 4711 is dated NOW and carries the given extensions; when aEntry is
            // null, the CRL lists no certificate.
            builder.addCRLEntry(BigInteger.valueOf(4711), TestPki.NOW, aEntry);
        }
        return TestPki.sign(builder, caKeys);
    }

    private static RevokeCheckStatus check(ECRL... aInitialCRLs) throws Exception {
        return check(user, aInitialCRLs);
    }

    private static RevokeCheckStatus check(ECertificate aUser, ECRL... aInitialCRLs) throws Exception {
        RevocationFromInitialCRLChecker checker = new RevocationFromInitialCRLChecker();
        // The CA is the only certificate given to the system, and the CRLs (possibly none) become
        // the initial CRLs in the order passed.
        checker.setParentSystem(new ValidationSystem(List.of(ca), List.of(aInitialCRLs)));
        // The CA certificate is passed as the issuer of the checked certificate.
        return checker.check(ca, new CertificateStatusInfo(aUser));
    }

    @Test
    void revocationFromInitialCRLs() throws Exception {
        assertEquals(RevokeCheckStatus.REVOKED, check(crl(1, null, CRLReason.keyCompromise)));
        assertEquals(RevokeCheckStatus.NOT_REVOKED, check(crl(1, null, null)));
        // With no CRL at all the result is CANT_CHECK, not NOT_REVOKED as for a CRL that merely
        // does not list the serial.
        assertEquals(RevokeCheckStatus.CANT_CHECK, check());
        // an older CRL without the entry, then a newer one with it: the search goes on to the newer one
        assertEquals(RevokeCheckStatus.REVOKED, check(crl(1, null, null), crl(2, null, CRLReason.keyCompromise)));

        // a hold on the base CRL, removed on its delta CRL (the delta listed first)
        ECRL hold = crl(1, null, CRLReason.certificateHold);
        // A hold on its own still yields REVOKED.
        assertEquals(RevokeCheckStatus.REVOKED, check(hold));
        // Delta 2 on base 1, with removeFromCRL, cancels the hold, and listing the delta before
        // the base must not change that.
        assertEquals(RevokeCheckStatus.NOT_REVOKED, check(crl(2, 1L, CRLReason.removeFromCRL), hold));
    }

    @Test
    void reasonPartitionsAndIndirectEntries() throws Exception {
        // two CRLs, each for four of the eight reasons, together cover them all
        int firstFour = ReasonFlags.keyCompromise | ReasonFlags.cACompromise | ReasonFlags.affiliationChanged
                | ReasonFlags.superseded;
        int lastFour = ReasonFlags.cessationOfOperation | ReasonFlags.certificateHold | ReasonFlags.privilegeWithdrawn
                | ReasonFlags.aACompromise;
        // Each CRL's issuing distribution point limits it to four reasons. One alone leaves four
        // reasons uncovered, hence CANT_CHECK; the two together cover all eight and list nothing,
        // hence NOT_REVOKED.
        ECRL first = crl(1, null, new IssuingDistributionPoint(null, false, false, new ReasonFlags(firstFour), false, false), null);
        ECRL last = crl(2, null, new IssuingDistributionPoint(null, false, false, new ReasonFlags(lastFour), false, false), null);
        assertEquals(RevokeCheckStatus.CANT_CHECK, check(first));
        assertEquals(RevokeCheckStatus.NOT_REVOKED, check(first, last));

        // indirect CRLs naming the certificate's issuer by its alternative name: on the base or on the delta CRL
        GeneralNames uri = new GeneralNames(new GeneralName(GeneralName.uniformResourceIdentifier, "http://ca.example/"));
        // Same subject and serial as user, plus an issuer alternative name equal to the URI that
        // the entries below name.
        ECertificate named = TestPki.certificate(CA, caKeys, "CN=User, C=TR", TestPki.keys().getPublic(), 4711, false,
                new Extension(Extension.issuerAlternativeName, false, uri.getEncoded()));
        // Marks the CRL as indirect, with no reason limit and no distribution point name.
        IssuingDistributionPoint indirect = new IssuingDistributionPoint(null, false, false, null, true, false);
        // The entry carries keyCompromise and a critical certificateIssuer naming the URI, so it
        // applies only to certificates whose issuer has that name.
        Extensions entry = new Extensions(new Extension[] {
                new Extension(Extension.reasonCode, false, CRLReason.lookup(CRLReason.keyCompromise).getEncoded()),
                new Extension(Extension.certificateIssuer, true, uri.getEncoded())});
        // The entry is on the base CRL itself.
        assertEquals(RevokeCheckStatus.REVOKED, check(named, crl(1, null, indirect, entry)));
        // The base lists nothing; the entry arrives on delta 2 over base 1.
        assertEquals(RevokeCheckStatus.REVOKED, check(named, crl(1, null, indirect, null), crl(2, 1L, indirect, entry)));
        // another issuer's entry of the same serial number
        assertEquals(RevokeCheckStatus.NOT_REVOKED, check(crl(1, null, indirect, null), crl(2, 1L, indirect, entry)));
    }
}
