/*
 * Loads the pool items awaiting signature for the logged-in user. The request is built from the
 * session's folders, delegations and right transfers and sent with the session access token. The
 * listener always receives one PagedResultJson, either the server reply or the pre-built one
 * marked with an error code and message.
 */
package ralrerix.esigner.tasks.service;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import ralrerix.esigner.types.dtos.service.common.Request;
import ralrerix.esigner.types.dtos.service.common.Session;
import ralrerix.esigner.types.dtos.service.request.GetPoolItemsToSignRequest;
import ralrerix.esigner.types.dtos.service.response.PagedResultJson;
import ralrerix.esigner.types.helpers.HttpClient;
import ralrerix.esigner.types.listeners.service.GetPoolsListener;

public class GetPoolsTask implements Runnable {

    private GetPoolsListener listener;

    public GetPoolsTask(GetPoolsListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Type typeOfT = new TypeToken<PagedResultJson>(){}.getType();
        PagedResultJson response = new PagedResultJson();
        HttpClient<PagedResultJson> httpClient = new HttpClient<PagedResultJson>(typeOfT);
        GetPoolItemsToSignRequest httpPostRequest = new GetPoolItemsToSignRequest();
        Map<String,String> requestHeaders = new HashMap<String,String>();
        requestHeaders.put("AccessToken", Session.getLoginResponse().getAccessToken());
        httpPostRequest.setBaseValues();
        // Each top-level folder is followed by its direct children, one level deep, and every id
        // is parsed as an integer; for example, folder 3 with children 7 and 9 gives 3, 7, 9. A
        // non-numeric id throws here, before the try block.
        httpPostRequest.setFolderIds(
                Session.getLoginResponse().getFolders().stream()
                        .flatMap(f -> Stream.concat(Stream.of(f), f.getChildren().stream()))
                        .map(m -> m.getId())
                        .map(m -> Integer.parseInt(m))
                        .collect(Collectors.toList())
        );
        httpPostRequest.setDelegations(Session.getLoginResponse().getDelegations());
        httpPostRequest.setRightTransfers(Session.getLoginResponse().getRightTransfers());
        try {
            response = httpClient.post("GetPoolItemsToSign", new Request(httpPostRequest).toJson(), requestHeaders);
        } catch (Exception e) {
            e.printStackTrace();
            response.setErrorCode("GetPoolsTask01");
            // On failure, the exception message is followed on a new line by the full stack trace
            // rendered as a list.
            response.setExceptionMessage(e.getMessage() + System.lineSeparator() + Arrays.toString(e.getStackTrace()));
        }
        listener.getPoolsCallback(response);
    }
}
