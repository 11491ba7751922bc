package ralrerix.esigner.types.dtos.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A folder of the logged-in user with its sub-folders. The id arrives as text.
 */
public class FolderTree {

    @SerializedName("Id")
    private String id;

    @SerializedName("Children")
    private List<FolderTree> children;

    public String getId() {
        return id;
    }

    public List<FolderTree> getChildren() {
        return children;
    }
}
