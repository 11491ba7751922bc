/*
 * Names department settings, each tied to a fixed numeric id.
 */
package ralrerix.esigner.types.dtos.enums;

import com.google.gson.annotations.SerializedName;

public enum DepartmentSettingNameEnum {
    /**
     * Gson reads and writes each constant as its id in string form, so each annotation must match
     * the number passed to the constructor.
     */
    @SerializedName("193") ValidatePreviousSignatures_Nullable_Int(193),
    @SerializedName("619") DigitalSignatureSettings_DigitalSignatureSettings(619),
    @SerializedName("642") CustomerInfo_Nullable_CustomerInfoSettings(642);
    private final int id;

    DepartmentSettingNameEnum(int id){
        this.id=id;
    }
    public int id(){
        return id;
    }
}
