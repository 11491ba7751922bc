/*
 * Carries the values needed to finish one signing operation as a plain mutable bean: a byte array
 * in paketOzetiBytes, the PDF bytes meant for a CAdES signature, the pool item and document ids,
 * the operation text, the signer id, a package path and three flags. Every field is private and is
 * reached only through its getter and setter pair. None of them validates or copies its value, so
 * whatever a caller sets is exactly what the next reader gets.
 */
package ralrerix.esigner.types.dtos.service.common;

public class CompleteSignData {
    /**
     * Both byte array fields keep the very array passed to the setter, and the getters hand that
     * same array back, so changing its contents after setting also changes what later readers see.
     */
    private byte[] paketOzetiBytes;
    private byte[] pdfToBeSignedWithCades;
    private int poolItemId;
    private int documentId;
    private String documentSignOperationToDo;
    /**
     * Starts as an empty string rather than null, unlike the other object fields, so a reader gets
     * "" here but null from getPackagePathOnServer or getDocumentSignOperationToDo when no setter
     * was called.
     */
    private String poolNewLastEditDate="";
    private int signerUserId;
    private String packagePathOnServer;
    private boolean isMobileSign;
    private boolean isSignature;
    /**
     * The boolean fields default to false and the int ids to 0 when never set.
     */
    private boolean itIsSecondOrNextSignature;


    public byte[] getPaketOzetiBytes() {
        return paketOzetiBytes;
    }

    public void setPaketOzetiBytes(byte[] paketOzetiBytes) {
        this.paketOzetiBytes = paketOzetiBytes;
    }

    public int getPoolItemId() {
        return poolItemId;
    }

    public void setPoolItemId(int poolItemId) {
        this.poolItemId = poolItemId;
    }

    public int getDocumentId() {
        return documentId;
    }

    public void setDocumentId(int documentId) {
        this.documentId = documentId;
    }

    public String getDocumentSignOperationToDo() {
        return documentSignOperationToDo;
    }

    public void setDocumentSignOperationToDo(String documentSignOperationToDo) {
        this.documentSignOperationToDo = documentSignOperationToDo;
    }

    public String getPoolNewLastEditDate() {
        return poolNewLastEditDate;
    }

    public void setPoolNewLastEditDate(String poolNewLastEditDate) {
        this.poolNewLastEditDate = poolNewLastEditDate;
    }

    public int getSignerUserId() {
        return signerUserId;
    }

    public void setSignerUserId(int signerUserId) {
        this.signerUserId = signerUserId;
    }

    public String getPackagePathOnServer() {
        return packagePathOnServer;
    }

    public void setPackagePathOnServer(String packagePathOnServer) {
        this.packagePathOnServer = packagePathOnServer;
    }

    public boolean isMobileSign() {
        return isMobileSign;
    }

    public void setMobileSign(boolean mobileSign) {
        isMobileSign = mobileSign;
    }

    public boolean isSignature() {
        return isSignature;
    }

    public void setSignature(boolean signature) {
        isSignature = signature;
    }

    public boolean isItIsSecondOrNextSignature() {
        return itIsSecondOrNextSignature;
    }

    public void setItIsSecondOrNextSignature(boolean itIsSecondOrNextSignature) {
        this.itIsSecondOrNextSignature = itIsSecondOrNextSignature;
    }

    public byte[] getPdfToBeSignedWithCades() {
        return pdfToBeSignedWithCades;
    }

    public void setPdfToBeSignedWithCades(byte[] pdfToBeSignedWithCades) {
        this.pdfToBeSignedWithCades = pdfToBeSignedWithCades;
    }
}
