/*
 * Carries the parameters of one signing request: the bytes to sign, an optional PDF for CAdES
 * signing, the signature type and several boolean flags. It only holds values. The constructor
 * sets every field, and each field has its own getter and setter.
 */
package ralrerix.esigner.types.smartcard;

import tr.gov.norverix.uekae.esya.api.cmssignature.signature.ESignatureType;

public class SignRequest {
    private byte[] dataToSign;
    private byte[] pdfToBeSignedWithCades;
    private boolean itIsSecondOrNextSignature;
    private boolean isSignature;
    private ESignatureType eSignatureType;
    private boolean isContentIncluded;
    private boolean signHash;




    /**
     * The constructor's parameter order differs from the field order, and the PDF array comes
     * last; mixing up the adjacent boolean arguments compiles silently. Arrays are stored by
     * reference, so later changes made by the caller show through.
     */
    public SignRequest(byte[] dataToSign,
                       boolean itIsSecondOrNextSignature, boolean isSignature,
                       ESignatureType eSignatureType, boolean isContentIncluded, boolean signHash, byte[] pdfToBeSignedWithCades) {
        this.dataToSign = dataToSign;
        this.itIsSecondOrNextSignature = itIsSecondOrNextSignature;
        this.isSignature = isSignature;
        this.eSignatureType = eSignatureType;
        this.isContentIncluded = isContentIncluded;
        this.signHash = signHash;
        this.pdfToBeSignedWithCades = pdfToBeSignedWithCades;
    }



    public byte[] getDataToSign() {
        return dataToSign;
    }

    public void setDataToSign(byte[] dataToSign) {
        this.dataToSign = dataToSign;
    }

    public boolean isItIsSecondOrNextSignature() {
        return itIsSecondOrNextSignature;
    }

    public void setItIsSecondOrNextSignature(boolean itIsSecondOrNextSignature) {
        this.itIsSecondOrNextSignature = itIsSecondOrNextSignature;
    }

    public boolean isSignature() {
        return isSignature;
    }

    /**
     * The setter is named setIsSignature, while the getter is isSignature.
     */
    public void setIsSignature(boolean signature) {
        isSignature = signature;
    }

    public ESignatureType geteSignatureType() {
        return eSignatureType;
    }

    public void seteSignatureType(ESignatureType eSignatureType) {
        this.eSignatureType = eSignatureType;
    }

    public boolean isContentIncluded() {
        return isContentIncluded;
    }

    public void setContentIncluded(boolean contentIncluded) {
        isContentIncluded = contentIncluded;
    }

    public boolean isSignHash() {
        return signHash;
    }

    public void setSignHash(boolean signHash) {
        this.signHash = signHash;
    }

    public byte[] getPdfToBeSignedWithCades() {
        return pdfToBeSignedWithCades;
    }

    public void setPdfToBeSignedWithCades(byte[] pdfToBeSignedWithCades) {
        this.pdfToBeSignedWithCades = pdfToBeSignedWithCades;
    }
}
