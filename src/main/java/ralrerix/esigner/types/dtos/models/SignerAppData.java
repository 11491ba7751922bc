/*
 * Gson model of the signer app data response: one version object and a list of customer service
 * entries.
 */
package ralrerix.esigner.types.dtos.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SignerAppData {

    //"AppVersions" : "AppVersion" oluyor...
    @SerializedName("AppVersions")
    private AppVersion appVersion; //sınıf birebir olmalı

    /**
     * Stays null when the JSON has no Services key, because Gson does not supply an empty list.
     */
    @SerializedName("Services")
    private List<SignerAppDataCustomer> services;

    public AppVersion getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(AppVersion appVersion) {
        this.appVersion = appVersion;
    }

    public List<SignerAppDataCustomer> getServices() {
        return services;
    }

    public void setServices(List<SignerAppDataCustomer> services) {
        this.services = services;
    }

}
