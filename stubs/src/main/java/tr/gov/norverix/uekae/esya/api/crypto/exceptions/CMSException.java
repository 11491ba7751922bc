package tr.gov.norverix.uekae.esya.api.crypto.exceptions;

import tr.gov.norverix.uekae.esya.api.common.ESYAException;

/**
 * Stand-in for the e-signature library's CMS exception.
 */
public class CMSException extends ESYAException {

    public CMSException(String message) {
        super(message);
    }
}
