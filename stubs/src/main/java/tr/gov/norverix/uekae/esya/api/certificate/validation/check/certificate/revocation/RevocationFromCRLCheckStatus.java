package tr.gov.norverix.uekae.esya.api.certificate.validation.check.certificate.revocation;

/** Stands in for the library's validation engine: the outcomes of a revocation check from CRLs, with their texts. */
public enum RevocationFromCRLCheckStatus {
    CERTIFICATE_IN_LIST("Sertifika SİL'de listelenmiş"),
    CERTIFICATE_NOT_IN_LIST("Sertifika SİL'de listelenmemiş"),
    HOLD_ON_BASE_REMOVED_ON_DELTA("Temel SİL'deki askıya alma delta SİL'de kaldırılmış"),
    CERTIFICATE_REMOVED_ON_DELTA_CRL("Sertifika delta SİL'de listeden çıkarılmış"),
    CERTIFICATE_ON_DELTA_CRL("Sertifika delta SİL'de listelenmiş"),
    CRL_NOT_FOUND("SİL bulunamadı");

    private final String mText;

    RevocationFromCRLCheckStatus(String aText) {
        mText = aText;
    }

    public String getText() {
        return mText;
    }
}
