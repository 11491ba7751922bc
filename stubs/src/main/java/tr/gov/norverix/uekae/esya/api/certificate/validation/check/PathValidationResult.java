package tr.gov.norverix.uekae.esya.api.certificate.validation.check;

/** Stands in for the library's validation engine: the results of a path check (the ones the checks give). */
public enum PathValidationResult {
    SUCCESS,
    CRL_NAME_CONTROL_FAILURE
}
