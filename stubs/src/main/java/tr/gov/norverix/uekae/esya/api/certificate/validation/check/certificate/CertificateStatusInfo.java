package tr.gov.norverix.uekae.esya.api.certificate.validation.check.certificate;

import java.util.ArrayList;
import java.util.List;

import tr.gov.norverix.uekae.esya.api.asn.x509.ECertificate;
import tr.gov.norverix.uekae.esya.api.certificate.validation.check.Checker;
import tr.gov.norverix.uekae.esya.api.certificate.validation.check.certificate.revocation.RevocationFromCRLCheckStatus;
import tr.gov.norverix.uekae.esya.api.certificate.validation.check.certificate.revocation.RevocationStatusInfo;
import tr.gov.norverix.uekae.esya.api.certificate.validation.check.crl.RevocationCheckResult;
import tr.gov.norverix.uekae.esya.api.certificate.validation.check.crl.RevokeCheckStatus;

/**
 * Stands in for the library's validation engine: the status of one certificate's validation, its revocation
 * status and the details of its revocation checks.
 */
public class CertificateStatusInfo {

    private final ECertificate mCertificate;
    private RevocationStatusInfo mRevocationInfo;
    private final List<RevocationCheckResult> mRevocationCheckDetails = new ArrayList<>();

    public CertificateStatusInfo(ECertificate aCertificate) {
        mCertificate = aCertificate;
    }

    public ECertificate getCertificate() {
        return mCertificate;
    }

    public void setRevocationInfo(RevocationStatusInfo aRevocationInfo) {
        mRevocationInfo = aRevocationInfo;
    }

    public void addRevocationCheckDetail(RevocationCheckResult aResult) {
        mRevocationCheckDetails.add(aResult);
    }

    public void addRevocationCheckDetail(Checker aChecker, RevocationFromCRLCheckStatus aCheckStatus,
                                         RevokeCheckStatus aRevokeStatus) {
        addRevocationCheckDetail(new RevocationCheckResult(aChecker.getCheckText(), aCheckStatus.getText(),
                aCheckStatus, aRevokeStatus));
    }
}
