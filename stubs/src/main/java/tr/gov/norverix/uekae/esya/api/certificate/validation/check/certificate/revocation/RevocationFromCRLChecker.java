package tr.gov.norverix.uekae.esya.api.certificate.validation.check.certificate.revocation;

import tr.gov.norverix.uekae.esya.api.asn.x509.ECRL;
import tr.gov.norverix.uekae.esya.api.asn.x509.ECertificate;
import tr.gov.norverix.uekae.esya.api.certificate.validation.check.Checker;
import tr.gov.norverix.uekae.esya.api.certificate.validation.check.certificate.CertificateStatusInfo;
import tr.gov.norverix.uekae.esya.api.certificate.validation.check.crl.RevokeCheckStatus;
import tr.gov.norverix.uekae.esya.api.common.ESYAException;

/**
 * Stands in for the library's validation engine: the base of the checks of a certificate's revocation
 * against CRLs.
 */
public abstract class RevocationFromCRLChecker extends Checker {

    /** Runs the check of aCertStatusInfo's certificate, whose issuer's certificate is aIssuerCertificate. */
    public RevokeCheckStatus check(ECertificate aIssuerCertificate, CertificateStatusInfo aCertStatusInfo)
            throws ESYAException {
        return _check(aIssuerCertificate, aCertStatusInfo);
    }

    protected abstract RevokeCheckStatus _check(ECertificate aIssuerCertificate, CertificateStatusInfo aCertStatusInfo)
            throws ESYAException;

    /** The delta CRL of aCRL, or null. */
    abstract ECRL findDeltaCRL2(ECRL aCRL, CertificateStatusInfo aCertStatusInfo) throws ESYAException;
}
