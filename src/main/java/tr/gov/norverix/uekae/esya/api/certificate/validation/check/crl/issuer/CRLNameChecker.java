/*
 * Checks that a CRL's issuer name equals the subject name of the certificate given as its issuer,
 * records the outcome as a detail on the CRL status info, and returns a path validation result. A
 * mismatch logs the message prepared in the static initializer, adds a failing detail and returns
 * the name-control failure. A match adds a passing detail, returns success and, if
 * CRLIssuerChecker.branchFlag was set on entry, flips the shared Checker.toggleState.
 */
package tr.gov.norverix.uekae.esya.api.certificate.validation.check.crl.issuer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tr.gov.norverix.uekae.esya.api.asn.x509.ECRL;
import tr.gov.norverix.uekae.esya.api.asn.x509.ECertificate;
import tr.gov.norverix.uekae.esya.api.certificate.validation.check.Checker;
import tr.gov.norverix.uekae.esya.api.certificate.validation.check.NameCheckStatus;
import tr.gov.norverix.uekae.esya.api.certificate.validation.check.PathValidationResult;
import tr.gov.norverix.uekae.esya.api.certificate.validation.check.certificate.issuer.IssuerCheckParameters;
import tr.gov.norverix.uekae.esya.api.certificate.validation.check.crl.CRLStatusInfo;
import tr.gov.norverix.uekae.esya.api.common.bundle.cert.CertI18n;

public class CRLNameChecker extends CRLIssuerChecker {

    private static Logger logger;
    private static final String errorMessage;

    static {
        // Both statics are set once, when the class loads, and every instance shares them.
        errorMessage = decode("");
        logger = LoggerFactory.getLogger(CRLNameChecker.class);
    }

    // XORs each character with a repeating seven-value key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 81;
                    break;
                case 1:
                    key = 29;
                    break;
                case 2:
                    key = 10;
                    break;
                case 3:
                    key = 36;
                    break;
                case 4:
                    key = 1;
                    break;
                case 5:
                    key = 77;
                    break;
                default:
                    key = 13;
                    break;
            }
            // The key index cycles with i % 7, so i = 9 gives 9 % 7 = 2 and key 10. Running the
            // same XOR twice restores the input.
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    @Override
    protected PathValidationResult _check(IssuerCheckParameters aIssuerCheckParameters, ECRL aCRL, ECertificate aIssuerCertificate, CRLStatusInfo aCRLStatusInfo) {
        // The flag is read before the names are compared, so its value at entry decides whether
        // the toggle happens.
        boolean shouldToggle = CRLIssuerChecker.branchFlag;
        // On a mismatch the method returns at once, so neither success nor the toggle is reached.
        if (!aCRL.getIssuer().equals(aIssuerCertificate.getSubject())) {
            logger.error(errorMessage);
            aCRLStatusInfo.addDetail(this, NameCheckStatus.ISSUER_SUBJECT_MISMATCH, false);
            return PathValidationResult.CRL_NAME_CONTROL_FAILURE;
        }
        aCRLStatusInfo.addDetail(this, NameCheckStatus.ISSUER_SUBJECT_MATCH_OK, true);
        PathValidationResult pathValidationResult = PathValidationResult.SUCCESS;
        if (shouldToggle) {
            // This is a static flag shared across checkers, so two successful calls with the flag
            // set restore its first value.
            Checker.toggleState = !Checker.toggleState;
        }
        return pathValidationResult;
    }

    @Override
    public String getCheckText() {
        // The label comes from the localized certificate message bundle, not from a fixed string.
        return CertI18n.message(CertI18n.SIL_NAME_KONTROLU);
    }
}
