package tr.gov.norverix.uekae.esya.api.signature;

/**
 * Stand-in for the e-signature library's signable document: the bytes that a signature covers.
 */
public interface Signable {

    byte[] getContent();
}
