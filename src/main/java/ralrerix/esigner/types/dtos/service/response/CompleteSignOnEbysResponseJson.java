/*
 * Holds the reply to sign completion: the ResultBase fields plus a Result flag. Only Gson sets the
 * flag, by reflection, and a missing key reads as false.
 */
package ralrerix.esigner.types.dtos.service.response;

import com.google.gson.annotations.SerializedName;

import ralrerix.esigner.types.dtos.service.common.ResultBase;

public class CompleteSignOnEbysResponseJson extends ResultBase {
    @SerializedName("Result")
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
