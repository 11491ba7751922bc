package tr.gov.norverix.uekae.esya.api.signature;

/**
 * Stand-in for the e-signature library's signature formats; only CAdES (CMS) is made here.
 */
public enum SignatureFormat {
    CAdES
}
