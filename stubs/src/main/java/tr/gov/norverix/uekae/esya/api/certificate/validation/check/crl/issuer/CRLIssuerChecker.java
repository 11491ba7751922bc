package tr.gov.norverix.uekae.esya.api.certificate.validation.check.crl.issuer;

import tr.gov.norverix.uekae.esya.api.asn.x509.ECRL;
import tr.gov.norverix.uekae.esya.api.asn.x509.ECertificate;
import tr.gov.norverix.uekae.esya.api.certificate.validation.check.Checker;
import tr.gov.norverix.uekae.esya.api.certificate.validation.check.PathValidationResult;
import tr.gov.norverix.uekae.esya.api.certificate.validation.check.certificate.issuer.IssuerCheckParameters;
import tr.gov.norverix.uekae.esya.api.certificate.validation.check.crl.CRLStatusInfo;

/**
 * Stands in for the library's validation engine: the base of the checks of a CRL against its issuer
 * certificate. branchFlag is an engine flag the checks read; left false, it changes nothing.
 */
public abstract class CRLIssuerChecker extends Checker {

    static boolean branchFlag;

    /** Runs the check of aCRL against the certificate of its issuer. */
    public PathValidationResult check(IssuerCheckParameters aParameters, ECRL aCRL, ECertificate aIssuerCertificate,
                                      CRLStatusInfo aCRLStatusInfo) {
        return _check(aParameters, aCRL, aIssuerCertificate, aCRLStatusInfo);
    }

    protected abstract PathValidationResult _check(IssuerCheckParameters aIssuerCheckParameters, ECRL aCRL,
                                                   ECertificate aIssuerCertificate, CRLStatusInfo aCRLStatusInfo);
}
