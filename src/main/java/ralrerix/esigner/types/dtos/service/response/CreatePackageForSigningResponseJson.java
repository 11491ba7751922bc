/*
 * Holds the reply to a package-creation request: the ResultBase fields plus three nested objects,
 * namely the created package, a document sign request and a document sign response. Gson fills
 * each one from the JSON object under its key, and a missing key leaves that field null.
 */
package ralrerix.esigner.types.dtos.service.response;

import com.google.gson.annotations.SerializedName;

import ralrerix.esigner.types.dtos.service.common.ResultBase;
import ralrerix.esigner.types.dtos.service.request.DocumentSignRequest2Json;

public class CreatePackageForSigningResponseJson extends ResultBase {
    @SerializedName("CreatePackageResponse")
    private CreatePackageResponseJson createPackageResponse;

    @SerializedName("DocumentSignRequest")
    private DocumentSignRequest2Json documentSignRequest2Json;

    @SerializedName("DocumentSignResponse")
    private DocumentSignResponse2Json documentSignResponse2Json;

    /**
     * Has no SerializedName, so Gson names its key through the field naming policy (by default the
     * field name itself, isSignature) rather than in the capitalized style of the other keys.
     */
    private boolean isSignature;

    public CreatePackageResponseJson getCreatePackageResponse() {
        return createPackageResponse;
    }

    public void setCreatePackageResponse(CreatePackageResponseJson createPackageResponse) {
        this.createPackageResponse = createPackageResponse;
    }

    public DocumentSignRequest2Json getDocumentSignRequest2Json() {
        return documentSignRequest2Json;
    }

    public void setDocumentSignRequest2Json(DocumentSignRequest2Json documentSignRequest2Json) {
        this.documentSignRequest2Json = documentSignRequest2Json;
    }

    public DocumentSignResponse2Json getDocumentSignResponse2Json() {
        return documentSignResponse2Json;
    }

    public void setDocumentSignResponse2Json(DocumentSignResponse2Json documentSignResponse2Json) {
        this.documentSignResponse2Json = documentSignResponse2Json;
    }

    public boolean isSignature() {
        return isSignature;
    }

    public void setSignature(boolean signature) {
        isSignature = signature;
    }
}
