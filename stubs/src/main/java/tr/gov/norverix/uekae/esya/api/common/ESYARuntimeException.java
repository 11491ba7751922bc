package tr.gov.norverix.uekae.esya.api.common;

/**
 * Stand-in for the e-signature library's unchecked exception, thrown by TLVInfo and TLVUtil.
 */
public class ESYARuntimeException extends RuntimeException {

    public ESYARuntimeException(String message) {
        super(message);
    }
}
