/*
 * Holds the JSON body, built from the SerializedName keys plus RequestBase's fields, that a client
 * sends to ask for a signing package for one pool item and signer.
 */
package ralrerix.esigner.types.dtos.service.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ralrerix.esigner.types.dtos.service.common.RequestBase;

public class CreatePackageForSigningRequestJson extends RequestBase {
    @SerializedName("PoolItemId")
    private int poolItemId;

    @SerializedName("SignerUserId")
    private int signerUserId;

    /**
     * The caller's list is stored and returned by reference, not copied, so changes made to it
     * after setting show up when the request is serialized. A null list is sent as null or left
     * out, depending on the Gson settings.
     */
    @SerializedName("AttachmentIds")
    private List<Integer> attachmentIds;

    @SerializedName("LastEditDateAsString")
    private String lastEditDateAsString;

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

    public List<Integer> getAttachmentIds() {
        return attachmentIds;
    }

    public void setAttachmentIds(List<Integer> attachmentIds) {
        this.attachmentIds = attachmentIds;
    }

    public String getLastEditDateAsString() {
        return lastEditDateAsString;
    }

    public void setLastEditDateAsString(String lastEditDateAsString) {
        this.lastEditDateAsString = lastEditDateAsString;
    }
}
