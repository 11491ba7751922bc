package ralrerix.esigner.types.dtos.service.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ralrerix.esigner.types.dtos.models.DepartmentSetting;
import ralrerix.esigner.types.dtos.service.common.ResultBase;

/**
 * The customer's department settings; the list is null when the key is missing.
 */
public class GetInitialSettingsResponse extends ResultBase {

    @SerializedName("Settings")
    private List<DepartmentSetting> settings;

    public List<DepartmentSetting> getSettings() {
        return settings;
    }
}
