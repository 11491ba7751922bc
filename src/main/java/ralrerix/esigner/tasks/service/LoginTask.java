/*
 * Performs an e-signature login with a citizenship number. It builds a Basic authorization header
 * and marks the request as an e-signature login carrying the client type and local IP address. It
 * then posts the request to the Login endpoint and passes the reply to the listener, which is
 * called exactly once whether the call succeeds or fails.
 */
package ralrerix.esigner.tasks.service;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import ralrerix.esigner.types.dtos.service.common.Request;
import ralrerix.esigner.types.dtos.service.request.ExternalLoginRequest;
import ralrerix.esigner.types.dtos.service.response.ExternalLoginResponse;
import ralrerix.esigner.types.helpers.HttpClient;
import ralrerix.esigner.types.helpers.Util;
import ralrerix.esigner.types.listeners.service.LoginTaskListener;

public class LoginTask implements Runnable {

    private LoginTaskListener loginTaskListener;
    private ExternalLoginRequest loginRequest;
    private String citizenshipNumber;

    public LoginTask(LoginTaskListener loginTaskListener, ExternalLoginRequest loginRequest,String citizenshipNumber) {
        this.loginTaskListener = loginTaskListener;
        this.loginRequest = loginRequest;
        this.citizenshipNumber = citizenshipNumber;
    }

    @Override
    public void run() {
        Type typeOfT = new TypeToken<ExternalLoginResponse>(){}.getType();
        ExternalLoginResponse response = new ExternalLoginResponse();
        Map<String,String> requestHeaders = new HashMap<String,String>();
        HttpClient<ExternalLoginResponse> httpClient = new HttpClient<ExternalLoginResponse>(typeOfT);
        // Both halves of the Basic credentials pass through Util.encrypt first. The user part is
        // the citizenship number with ':1' appended, and the password part comes from the
        // esigner.loginPassword system property.
        String basicAuthParams = Util.getBasicAuth(Util.encrypt(citizenshipNumber + ":1"), Util.encrypt(System.getProperty("esigner.loginPassword", "")));
        requestHeaders.put("Authorization", basicAuthParams);
        loginRequest.setClientTypeName("EbysESigner");
        loginRequest.setLoginWithESign(true);
        try {
            System.out.println("Requesting IP Address");
            loginRequest.setClientIPAddress(InetAddress.getLocalHost().getHostAddress());
        } catch (UnknownHostException e) {
            System.out.println("An error occured while getting ip addres");
            e.printStackTrace();
            loginRequest.setClientIPAddress("1.1.1.1");
        }
        // The login name is also sent encrypted, in the same form as the header's user part but
        // without the ':1' suffix.
        loginRequest.setUserLoginName(Util.encrypt(citizenshipNumber));
        try {
            response = httpClient.post("Login", new Request(loginRequest).toJson(), requestHeaders);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure only the error code Login01 is set; no message is added to the pre-built
            // response.
            response.setErrorCode("Login01");
        }
        loginTaskListener.loginTaskCallback(response);
    }
}
