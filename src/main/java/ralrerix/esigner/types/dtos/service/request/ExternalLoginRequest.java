/*
 * Holds a login request: a signed-data String, a flag for logging in with an e-signature and a
 * login name, sent along with the fields of RequestBase.
 */
package ralrerix.esigner.types.dtos.service.request;

import com.google.gson.annotations.SerializedName;

import ralrerix.esigner.types.dtos.service.common.RequestBase;

public class ExternalLoginRequest extends RequestBase {
    @SerializedName("SignedData")
    private String signedData;

    /**
     * A primitive boolean, so leaving it unset sends false rather than leaving the key out.
     */
    @SerializedName("LoginWithESign")
    private boolean loginWithESign;

    @SerializedName("UserLoginName")
    private String userLoginName;

    public String getSignedData() {
        return signedData;
    }

    public void setSignedData(String signedData) {
        this.signedData = signedData;
    }

    public boolean isLoginWithESign() {
        return loginWithESign;
    }

    public void setLoginWithESign(boolean loginWithESign) {
        this.loginWithESign = loginWithESign;
    }

    public String getUserLoginName() {
        return userLoginName;
    }

    public void setUserLoginName(String userLoginName) {
        this.userLoginName = userLoginName;
    }
}
