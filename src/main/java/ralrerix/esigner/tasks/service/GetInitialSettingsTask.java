/*
 * Fetches the system settings from the server, sending the client type and this machine's IP
 * address without any access token header. The listener always receives one response: either the
 * server's reply or one carrying an error code and message.
 */
package ralrerix.esigner.tasks.service;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.UnknownHostException;

import ralrerix.esigner.types.dtos.service.common.Request;
import ralrerix.esigner.types.dtos.service.request.GetInitialSettingsRequest;
import ralrerix.esigner.types.dtos.service.response.GetInitialSettingsResponse;
import ralrerix.esigner.types.helpers.HttpClient;
import ralrerix.esigner.types.listeners.service.GetInitialSettingsListener;

public class GetInitialSettingsTask implements Runnable {

    private GetInitialSettingsListener getInitialSettingsListener;

    public GetInitialSettingsTask(GetInitialSettingsListener getInitialSettingsListener) {
        this.getInitialSettingsListener = getInitialSettingsListener;
    }

    @Override
    public void run() {
        GetInitialSettingsResponse response = new GetInitialSettingsResponse();
        System.out.println("Getting System Settings");
        Type typeOfT = new TypeToken<GetInitialSettingsResponse>(){}.getType();
        GetInitialSettingsRequest request = new GetInitialSettingsRequest();
        request.setClientTypeName("EbysESigner");
        try {
            System.out.println("Requesting IP Address");
            // The address is the one the resolver gives for this machine's name. If the name
            // cannot be resolved, a fixed fallback address is sent so the request still goes out.
            request.setClientIPAddress(InetAddress.getLocalHost().getHostAddress());
        } catch (UnknownHostException e) {
            System.out.println("An error occured while getting ip addres");
            e.printStackTrace();
            request.setClientIPAddress("1.1.1.1");
        }
        HttpClient<GetInitialSettingsResponse> client = new HttpClient<GetInitialSettingsResponse>(typeOfT);
        try {
            System.out.println("Requesting System Settings");
            response = client.post("GetInitialSettings", new Request(request).toJson());
        } catch (Exception e) {
            System.out.println("An error occured while getting system settings");
            e.printStackTrace();
            // A fresh response replaces any partial one, so the listener sees only the error code
            // and a message that appends the exception text.
            response = new GetInitialSettingsResponse();
            response.setErrorCode("GetInitialSettingsTask01");
            response.setExceptionMessage("Sistem ayarları getirilirken bir hata oluştu. " + e.getMessage());
        }
        getInitialSettingsListener.getInitialSettingsCallback(response);
    }
}
