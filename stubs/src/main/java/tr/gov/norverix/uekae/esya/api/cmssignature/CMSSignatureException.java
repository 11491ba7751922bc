package tr.gov.norverix.uekae.esya.api.cmssignature;

import tr.gov.norverix.uekae.esya.api.common.ESYAException;

/** Stand-in for the exception of the library's CAdES engine. */
public class CMSSignatureException extends ESYAException {

    public CMSSignatureException(String message) {
        super(message);
    }

    public CMSSignatureException(String message, Throwable cause) {
        super(message, cause);
    }

    public CMSSignatureException(Throwable cause) {
        super(cause);
    }
}
