/*
 * Holds two server-side path Strings returned in the package-creation response under
 * DocumentSignResponse. Gson leaves either one null when its key is absent.
 */
package ralrerix.esigner.types.dtos.service.response;

import com.google.gson.annotations.SerializedName;

public class DocumentSignResponse2Json {
    @SerializedName("DocumentWithNumberOnItPathOnServer")
    private String documentWithNumberOnItPathOnServer;

    /**
     * Nothing here checks or normalizes the path; it is returned exactly as received.
     */
    @SerializedName("NewDocumentPathOnServer")
    private String newDocumentPathOnServer;

    public String getDocumentWithNumberOnItPathOnServer() {
        return documentWithNumberOnItPathOnServer;
    }

    public void setDocumentWithNumberOnItPathOnServer(String documentWithNumberOnItPathOnServer) {
        this.documentWithNumberOnItPathOnServer = documentWithNumberOnItPathOnServer;
    }

    public String getNewDocumentPathOnServer() {
        return newDocumentPathOnServer;
    }

    public void setNewDocumentPathOnServer(String newDocumentPathOnServer) {
        this.newDocumentPathOnServer = newDocumentPathOnServer;
    }
}
