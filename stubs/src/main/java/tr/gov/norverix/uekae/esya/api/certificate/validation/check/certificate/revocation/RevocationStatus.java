package tr.gov.norverix.uekae.esya.api.certificate.validation.check.certificate.revocation;

/** Stands in for the library's validation engine: a certificate's revocation status. */
public enum RevocationStatus {
    VALID,
    REVOKED
}
