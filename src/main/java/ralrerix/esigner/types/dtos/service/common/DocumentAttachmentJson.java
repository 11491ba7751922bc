package ralrerix.esigner.types.dtos.service.common;

import com.google.gson.annotations.SerializedName;

/**
 * An attachment of a pool item's document; only its id is used, to ask for it in the package.
 */
public class DocumentAttachmentJson {

    @SerializedName("Id")
    private int id;

    public int getId() {
        return id;
    }
}
