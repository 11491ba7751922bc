package tr.gov.norverix.uekae.esya.api.certificate.validation.check.crl;

/** Stands in for the library's validation engine: the outcomes of a revocation check. */
public enum RevokeCheckStatus {
    NOT_REVOKED,
    REVOKED,
    CANT_CHECK
}
