package tr.gov.norverix.uekae.esya.api.smartcard.pkcs11;

import tr.gov.norverix.uekae.esya.api.common.ESYAException;

/**
 * Stand-in for the e-signature library's smart card exception.
 */
public class SmartCardException extends ESYAException {

    public SmartCardException(String message) {
        super(message);
    }

    public SmartCardException(String message, Throwable cause) {
        super(message, cause);
    }
}
