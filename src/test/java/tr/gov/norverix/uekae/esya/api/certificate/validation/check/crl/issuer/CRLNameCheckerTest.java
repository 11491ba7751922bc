/*
 * Checks that CRLNameChecker accepts a CRL only when its issuer name matches the subject of the
 * issuer certificate given. Every CRL is signed with the CA's own key, so only the issuer name
 * differs between the three cases. Those cases are a match differing in case and spacing, another
 * common name, and the same RDNs in reverse order.
 */
package tr.gov.norverix.uekae.esya.api.certificate.validation.check.crl.issuer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.security.KeyPair;

import org.junit.jupiter.api.Test;

import tr.gov.norverix.uekae.esya.api.asn.x509.ECertificate;
import tr.gov.norverix.uekae.esya.api.certificate.validation.TestPki;
import tr.gov.norverix.uekae.esya.api.certificate.validation.check.PathValidationResult;
import tr.gov.norverix.uekae.esya.api.certificate.validation.check.certificate.issuer.IssuerCheckParameters;
import tr.gov.norverix.uekae.esya.api.certificate.validation.check.crl.CRLStatusInfo;

class CRLNameCheckerTest {

    @Test
    void crlIssuerMustBeTheIssuerCertificatesSubject() throws Exception {
        KeyPair caKeys = TestPki.keys();
        // Self-signed CA; its subject is the name that each CRL issuer is compared against.
        ECertificate ca = TestPki.certificate("CN=Test CA, C=TR", caKeys, "CN=Test CA, C=TR", caKeys.getPublic(), 1, true);
        CRLNameChecker checker = new CRLNameChecker();

        // the same name in another case and spacing still matches
        assertEquals(PathValidationResult.SUCCESS, checker.check(new IssuerCheckParameters(),
                TestPki.sign(TestPki.crl("CN=test ca,C=tr"), caKeys), ca, new CRLStatusInfo()));
        // Another common name fails, even though the CA key signs the CRL.
        assertEquals(PathValidationResult.CRL_NAME_CONTROL_FAILURE, checker.check(new IssuerCheckParameters(),
                TestPki.sign(TestPki.crl("CN=Other CA, C=TR"), caKeys), ca, new CRLStatusInfo()));
        // the same RDNs in reverse order are another name
        assertEquals(PathValidationResult.CRL_NAME_CONTROL_FAILURE, checker.check(new IssuerCheckParameters(),
                TestPki.sign(TestPki.crl("C=TR, CN=Test CA"), caKeys), ca, new CRLStatusInfo()));
    }
}
