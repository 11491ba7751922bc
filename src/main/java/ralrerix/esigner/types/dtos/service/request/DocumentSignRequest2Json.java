/*
 * Holds a document signing step: SignedPaketOzeti bytes, an operation string, the pool last edit
 * date as text and a PDF byte array. It is nested in the package-creation response under the
 * DocumentSignRequest key, and it does not extend RequestBase, so only these four fields are
 * serialized.
 */
package ralrerix.esigner.types.dtos.service.request;

import com.google.gson.annotations.SerializedName;

public class DocumentSignRequest2Json {
    /**
     * By default Gson maps a byte[] to a JSON array of numbers, so the bytes travel in that form
     * unless a type adapter is registered. Arrays are stored and returned by reference.
     */
    @SerializedName("SignedPaketOzeti")
    private byte[] signedPaketOzeti;

    @SerializedName("OperationTodo")
    private String operationTodo;

    @SerializedName("PoolNewLastEditDate")
    private String poolNewLastEditDate;

    @SerializedName("PdfToBeSignedWithCades")
    private byte[] pdfToBeSignedWithCades;

    public byte[] getPdfToBeSignedWithCades() {
        return pdfToBeSignedWithCades;
    }

    public void setPdfToBeSignedWithCades(byte[] pdfToBeSignedWithCades) {
        this.pdfToBeSignedWithCades = pdfToBeSignedWithCades;
    }

    public byte[] getSignedPaketOzeti() {
        return signedPaketOzeti;
    }

    public void setSignedPaketOzeti(byte[] signedPaketOzeti) {
        this.signedPaketOzeti = signedPaketOzeti;
    }

    public String getOperationTodo() {
        return operationTodo;
    }

    public void setOperationTodo(String operationTodo) {
        this.operationTodo = operationTodo;
    }

    public String getPoolNewLastEditDate() {
        return poolNewLastEditDate;
    }

    public void setPoolNewLastEditDate(String poolNewLastEditDate) {
        this.poolNewLastEditDate = poolNewLastEditDate;
    }
}
