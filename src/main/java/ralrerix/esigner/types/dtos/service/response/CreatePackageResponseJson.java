/*
 * Holds a created package: PaketOzetiData bytes, the package path on the server, the new pool last
 * edit date as text and a PDF byte array. It is nested in the package-creation response under
 * CreatePackageResponse.
 */
package ralrerix.esigner.types.dtos.service.response;

import com.google.gson.annotations.SerializedName;

public class CreatePackageResponseJson {
    @SerializedName("PaketOzetiData")
    private byte[] paketOzetiData;

    /**
     * Shares the JSON key PackagePathOnServer with the sign-completion request, which also
     * declares it as a String.
     */
    @SerializedName("PackagePathOnServer")
    private String packagePathOnServer;

    @SerializedName("PoolNewLastEditDate")
    private String poolNewLastEditDate;

    /**
     * A byte[] that Gson by default reads from a JSON array of numbers; it is stored and returned
     * by reference.
     */
    @SerializedName("PdfToBeSignedWithCades")
    private byte[] pdfToBeSignedWithCades;

    public byte[] getPdfToBeSignedWithCades() {
        return pdfToBeSignedWithCades;
    }

    public void setPdfToBeSignedWithCades(byte[] pdfToBeSignedWithCades) {
        this.pdfToBeSignedWithCades = pdfToBeSignedWithCades;
    }

    public byte[] getPaketOzetiData() {
        return paketOzetiData;
    }

    public void setPaketOzetiData(byte[] paketOzetiData) {
        this.paketOzetiData = paketOzetiData;
    }

    public String getPackagePathOnServer() {
        return packagePathOnServer;
    }

    public void setPackagePathOnServer(String packagePathOnServer) {
        this.packagePathOnServer = packagePathOnServer;
    }

    public String getPoolNewLastEditDate() {
        return poolNewLastEditDate;
    }

    public void setPoolNewLastEditDate(String poolNewLastEditDate) {
        this.poolNewLastEditDate = poolNewLastEditDate;
    }
}
