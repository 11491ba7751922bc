package ralrerix.esigner.types.helpers;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import ralrerix.esigner.types.dtos.service.common.Session;

/**
 * Calls the institution's JSON service and reads each answer with Gson as T.
 */
public class HttpClient<T> {

    /**
     * System property with the address of the customer list; by default this machine.
     */
    public static final String SIGNER_APP_DATA_URL_PROPERTY = "esigner.signerAppDataUrl";

    private final Type type;

    public HttpClient(Type type) {
        this.type = type;
    }

    public T post(String method, String json) throws IOException {
        return post(method, json, Collections.emptyMap());
    }

    /**
     * POSTs the JSON to the selected customer's service URL followed by the method name.
     */
    public T post(String method, String json, Map<String, String> headers) throws IOException {
        return send(new URL(Session.getSelectedCustomer().getServiceUrl() + method), json, headers);
    }

    /**
     * Fetches the customer list and the current app version.
     */
    public T getSignerAppData() throws IOException {
        String url = System.getProperty(SIGNER_APP_DATA_URL_PROPERTY, "http://localhost:41765/ESignerApi.svc/json/GetSignerAppData");
        return send(new URL(url), null, Collections.emptyMap());
    }

    /**
     * A GET when json is null, otherwise a POST of it. An HTTP error status throws IOException.
     */
    private T send(URL url, String json, Map<String, String> headers) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        headers.forEach(connection::setRequestProperty);
        if (json != null) {
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        }
    }
}
