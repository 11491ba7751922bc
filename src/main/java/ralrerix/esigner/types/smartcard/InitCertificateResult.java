/*
 * Collects the results of a certificate initialisation: the certificate, if any, and every
 * exception recorded along the way.
 */
package ralrerix.esigner.types.smartcard;

import java.util.ArrayList;
import java.util.List;

import tr.gov.norverix.uekae.esya.api.asn.x509.ECertificate;

public class InitCertificateResult {
    private ECertificate eCertificate;
    /**
     * Starts empty rather than null; getExceptions returns this same list, so changes made through
     * it are visible here.
     */
    private List<Exception> exceptions = new ArrayList<Exception>();

    public ECertificate geteCertificate() {
        return eCertificate;
    }

    public void seteCertificate(ECertificate eCertificate) {
        this.eCertificate = eCertificate;
    }


    public List<Exception> getExceptions() {
        return exceptions;
    }

    public void addException(Exception e) {
        this.exceptions.add(e);
    }
}
