/*
 * Gson model of a right transfer: its id, the transferring user's id, and document flow types and
 * template ids each held as a single raw string.
 */
package ralrerix.esigner.types.dtos.models;

import com.google.gson.annotations.SerializedName;

public class RightTransfer {

    /**
     * The int fields stay 0 when their JSON key is absent, because Gson leaves missing fields at
     * their defaults.
     */
    @SerializedName("Id")
    private int id;

    @SerializedName("TransferrerUserId")
    private int transferrerUserId;

    /**
     * The plural keys each map to one String, and nothing here splits them into separate values.
     */
    @SerializedName("DocumentFlowTypeEnums")
    private String documentFlowTypeEnums;


    @SerializedName("TemplateIds")
    private String templateIds;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTransferrerUserId() {
        return transferrerUserId;
    }

    public void setTransferrerUserId(int transferrerUserId) {
        this.transferrerUserId = transferrerUserId;
    }

    public String getDocumentFlowTypeEnums() {
        return documentFlowTypeEnums;
    }

    public void setDocumentFlowTypeEnums(String documentFlowTypeEnums) {
        this.documentFlowTypeEnums = documentFlowTypeEnums;
    }

    public String getTemplateIds() {
        return templateIds;
    }

    public void setTemplateIds(String templateIds) {
        this.templateIds = templateIds;
    }
}
