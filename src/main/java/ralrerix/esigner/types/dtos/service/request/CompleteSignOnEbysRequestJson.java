/*
 * Holds the values a client sends to complete a signature on a pool item. Gson writes each field
 * under the JSON key in its SerializedName, together with whatever fields RequestBase declares.
 * The identifiers, the signed output, the server package path and the mobile-signing fields all
 * travel in one body. Nothing here validates them: an unset primitive is sent as 0 or false, and
 * an unset String or Date is sent as null or left out, depending on whether the Gson instance
 * serializes nulls.
 */
package ralrerix.esigner.types.dtos.service.request;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import ralrerix.esigner.types.dtos.service.common.RequestBase;

public class CompleteSignOnEbysRequestJson extends RequestBase {
    @SerializedName("PoolItemId")
    private int poolItemId;

    @SerializedName("SignerUserId")
    private int signerUserId;

    @SerializedName("DocumentId")
    private int documentId;

    @SerializedName("DocumentSignOperationToDo")
    private String documentSignOperationToDo;

    /**
     * Carried as a String, not as bytes, so the caller must turn the signed output into text
     * before setting it; this class does no encoding.
     */
    @SerializedName("SignedDataAsString")
    private String signedDataAsString;

    /**
     * Sent exactly as given. Nothing here checks it against the package-creation response, which
     * carries a String field under the same PackagePathOnServer key.
     */
    @SerializedName("PackagePathOnServer")
    private String packagePathOnServer;

    /**
     * Declared as a Date, while the package-creation response carries PoolNewLastEditDate as a
     * String, so forwarding that value means parsing it first. Gson writes a Date using the date
     * format configured on its instance.
     */
    @SerializedName("PoolNewLastEditDate")
    private Date poolNewLastEditDate;

    @SerializedName("Operator")
    private int operator;

    @SerializedName("MobileNumber")
    private String mobileNumber;

    /**
     * Gson reads and writes fields directly, so the JSON key stays IsMobileSign whatever the
     * accessors are called; the same holds for the other boolean fields here.
     */
    @SerializedName("IsMobileSign")
    private boolean isMobileSign;

    @SerializedName("ItIsSecondOrNextSignature")
    private boolean itIsSecondOrNextSignature;

    @SerializedName("IsSignature")
    private boolean isSignature;

    @SerializedName("PdfSignedWithCadesAsString")
    private String pdfSignedWithCadesAsString;

    public String getPdfSignedWithCadesAsString() {
        return pdfSignedWithCadesAsString;
    }

    public void setPdfSignedWithCadesAsString(String pdfSignedWithCadesAsString) {
        this.pdfSignedWithCadesAsString = pdfSignedWithCadesAsString;
    }

    public int getPoolItemId() {
        return poolItemId;
    }

    public void setPoolItemId(int poolItemId) {
        this.poolItemId = poolItemId;
    }

    public int getSignerUserId() {
        return signerUserId;
    }

    public void setSignerUserId(int signerUserId) {
        this.signerUserId = signerUserId;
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

    public String getSignedDataAsString() {
        return signedDataAsString;
    }

    public void setSignedDataAsString(String signedDataAsString) {
        this.signedDataAsString = signedDataAsString;
    }

    public String getPackagePathOnServer() {
        return packagePathOnServer;
    }

    public void setPackagePathOnServer(String packagePathOnServer) {
        this.packagePathOnServer = packagePathOnServer;
    }

    public Date getPoolNewLastEditDate() {
        return poolNewLastEditDate;
    }

    public void setPoolNewLastEditDate(Date poolNewLastEditDate) {
        this.poolNewLastEditDate = poolNewLastEditDate;
    }

    public int getOperator() {
        return operator;
    }

    public void setOperator(int operator) {
        this.operator = operator;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public boolean isMobileSign() {
        return isMobileSign;
    }

    public void setMobileSign(boolean mobileSign) {
        isMobileSign = mobileSign;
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

    public void setSignature(boolean signature) {
        isSignature = signature;
    }
}
