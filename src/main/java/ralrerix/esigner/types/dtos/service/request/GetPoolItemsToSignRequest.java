/*
 * Request body for the query of pool items to sign. Callers fill the three lists through the
 * setters, and Gson writes them under the capitalised JSON names next to what RequestBase adds. No
 * getters exist here.
 */
package ralrerix.esigner.types.dtos.service.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ralrerix.esigner.types.dtos.models.Delegation;
import ralrerix.esigner.types.dtos.models.RightTransfer;
import ralrerix.esigner.types.dtos.service.common.RequestBase;

/**
 * Query for the pool items to sign in the user's folders, with the user's delegations and right
 * transfers.
 */
public class GetPoolItemsToSignRequest extends RequestBase {

    /**
     * Folder ids are numbers here, while FolderTree carries its ids as text, so callers convert
     * them before setting this list.
     */
    @SerializedName("FolderIds")
    private List<Integer> folderIds;

    @SerializedName("Delegations")
    private List<Delegation> delegations;

    @SerializedName("RightTransfers")
    private List<RightTransfer> rightTransfers;

    public void setFolderIds(List<Integer> folderIds) {
        this.folderIds = folderIds;
    }

    public void setDelegations(List<Delegation> delegations) {
        this.delegations = delegations;
    }

    public void setRightTransfers(List<RightTransfer> rightTransfers) {
        this.rightTransfers = rightTransfers;
    }
}
