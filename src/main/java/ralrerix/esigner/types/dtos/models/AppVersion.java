/*
 * Gson model for the version entry, carrying the signer application's version string under the
 * JSON key SignerApp.
 */
package ralrerix.esigner.types.dtos.models;

import com.google.gson.annotations.SerializedName;

public class AppVersion {
    @SerializedName("SignerApp")
    private String signerApp;

    public String getSignerApp() {
        return signerApp;
    }

    public void setSignerApp(String signerApp) {
        this.signerApp = signerApp;
    }

}
