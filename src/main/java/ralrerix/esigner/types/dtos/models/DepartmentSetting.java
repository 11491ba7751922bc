/*
 * Gson model of one department setting: which setting it is, and its value as a string of XML.
 */
package ralrerix.esigner.types.dtos.models;

import com.google.gson.annotations.SerializedName;

import ralrerix.esigner.types.dtos.enums.DepartmentSettingNameEnum;

public class DepartmentSetting {

    /**
     * Stored as unparsed text; this class does no XML handling.
     */
    @SerializedName("XmlValue")
    private String xmlValue;

    /**
     * Gson matches the JSON value against the enum's SerializedName ids, so the value "619" maps
     * to the digital signature settings constant.
     */
    @SerializedName("DepartmentSettingNameEnum")
    private DepartmentSettingNameEnum departmentSettingNameEnum;

    public DepartmentSettingNameEnum getDepartmentSettingNameEnum() {
        return departmentSettingNameEnum;
    }

    public void setDepartmentSettingNameEnum(DepartmentSettingNameEnum departmentSettingNameEnum) {
        this.departmentSettingNameEnum = departmentSettingNameEnum;
    }

    public String getXmlValue() {
        return xmlValue;
    }

    public void setXmlValue(String xmlValue) {
        this.xmlValue = xmlValue;
    }

}
