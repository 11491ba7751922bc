/*
 * Fetches the signer application data through HttpClient and hands it to the listener. On any
 * exception, only the stack trace is printed, and the listener receives the empty SignerAppData
 * created beforehand, with no error code or message set.
 */
package ralrerix.esigner.tasks.service;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import ralrerix.esigner.types.dtos.models.SignerAppData;
import ralrerix.esigner.types.helpers.HttpClient;
import ralrerix.esigner.types.listeners.service.GetSignerAppDataListener;

public class GetSignerAppDataTask implements Runnable {

    private GetSignerAppDataListener listener;

    public GetSignerAppDataTask(GetSignerAppDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Type typeOfT = TypeToken.get(SignerAppData.class).getType();
        SignerAppData response = new SignerAppData();
        HttpClient<SignerAppData> httpClient = new HttpClient<SignerAppData>(typeOfT);
        try {
             response = httpClient.getSignerAppData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        listener.getSignerAppDataCallback(response);
    }
}
