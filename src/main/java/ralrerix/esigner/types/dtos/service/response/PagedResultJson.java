package ralrerix.esigner.types.dtos.service.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ralrerix.esigner.types.dtos.service.common.PoolJson;
import ralrerix.esigner.types.dtos.service.common.ResultBase;

/**
 * The pool items waiting for the user's signature; the list is null when the key is missing.
 */
public class PagedResultJson extends ResultBase {

    @SerializedName("Result")
    private List<PoolJson> result;

    public List<PoolJson> getResult() {
        return result;
    }
}
