package tr.gov.norverix.uekae.esya.api.certificate.validation.check;

/** Stands in for the library's validation engine: the outcomes of a name check. */
public enum NameCheckStatus {
    ISSUER_SUBJECT_MATCH_OK,
    ISSUER_SUBJECT_MISMATCH
}
