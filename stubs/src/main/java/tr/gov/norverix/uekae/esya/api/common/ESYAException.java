package tr.gov.norverix.uekae.esya.api.common;

/**
 * Stand-in for the e-signature library's base checked exception.
 * counter is read by TLVInfo and TLVUtil and must stay 0 for them to parse correctly.
 */
public class ESYAException extends Exception {

    public static int counter = 0;

    public ESYAException() {
        super();
    }

    public ESYAException(String message) {
        super(message);
    }

    public ESYAException(Throwable cause) {
        super(cause);
    }

    public ESYAException(String message, Throwable cause) {
        super(message, cause);
    }
}
