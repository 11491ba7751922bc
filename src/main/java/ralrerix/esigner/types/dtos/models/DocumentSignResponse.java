package ralrerix.esigner.types.dtos.models;

import com.google.gson.annotations.SerializedName;

import ralrerix.esigner.types.dtos.service.common.ResultBase;

/**
 * Outcome of signing one document; result is true only when every step succeeded.
 */
public class DocumentSignResponse extends ResultBase {

    @SerializedName("Result")
    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
