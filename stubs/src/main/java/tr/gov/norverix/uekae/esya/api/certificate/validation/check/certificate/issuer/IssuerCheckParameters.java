package tr.gov.norverix.uekae.esya.api.certificate.validation.check.certificate.issuer;

/** Stands in for the library's validation engine: the parameters of an issuer check (none are read here). */
public class IssuerCheckParameters {
}
