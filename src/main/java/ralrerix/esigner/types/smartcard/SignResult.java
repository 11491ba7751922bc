/*
 * Holds the output of a signing run: the signed bytes, an optional CAdES-signed PDF, the signer
 * that was used and the exceptions collected along the way.
 */
package ralrerix.esigner.types.smartcard;

import java.util.ArrayList;
import java.util.List;

import tr.gov.norverix.uekae.esya.api.common.crypto.BaseSigner;

public class SignResult {
    private byte[] signedData;
    /**
     * Starts as an empty list. addException appends to whichever list was last passed to
     * setExceptions, so replacing the list drops any exceptions already recorded.
     */
    private List<Exception> exceptions = new ArrayList<Exception>();
    private BaseSigner baseSigner;
    private byte[] pdfSignedWithCades;

    public byte[] getPdfSignedWithCades() {
        return pdfSignedWithCades;
    }

    public void setPdfSignedWithCades(byte[] pdfSignedWithCades) {
        this.pdfSignedWithCades = pdfSignedWithCades;
    }

    public void setExceptions(List<Exception> exceptions) {
        this.exceptions = exceptions;
    }

    public BaseSigner getBaseSigner() {
        return baseSigner;
    }

    public void setBaseSigner(BaseSigner baseSigner) {
        this.baseSigner = baseSigner;
    }

    public byte[] getSignedData() {
        return signedData;
    }

    public void setSignedData(byte[] signedData) {
        this.signedData = signedData;
    }

    public List<Exception> getExceptions() {
        return exceptions;
    }

    public void addException(Exception e) {
        this.exceptions.add(e);
    }
}
