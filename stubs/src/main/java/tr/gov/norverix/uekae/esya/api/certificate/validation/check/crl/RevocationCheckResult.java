package tr.gov.norverix.uekae.esya.api.certificate.validation.check.crl;

import tr.gov.norverix.uekae.esya.api.certificate.validation.check.certificate.revocation.RevocationFromCRLCheckStatus;

/** Stands in for the library's validation engine: one detail of a revocation check. */
public class RevocationCheckResult {

    private final String mCheckText;
    private final String mResultText;
    private final RevocationFromCRLCheckStatus mCheckStatus;
    private final RevokeCheckStatus mRevokeStatus;

    public RevocationCheckResult(String aCheckText, String aResultText, RevocationFromCRLCheckStatus aCheckStatus,
                                 RevokeCheckStatus aRevokeStatus) {
        mCheckText = aCheckText;
        mResultText = aResultText;
        mCheckStatus = aCheckStatus;
        mRevokeStatus = aRevokeStatus;
    }
}
