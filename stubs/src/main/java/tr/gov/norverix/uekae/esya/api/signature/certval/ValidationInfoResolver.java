package tr.gov.norverix.uekae.esya.api.signature.certval;

/** Stands in for the library's validation engine: a source of certificates, CRLs and OCSP responses. */
public interface ValidationInfoResolver {
}
