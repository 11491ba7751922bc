package ralrerix.esigner.types.listeners.service;

import ralrerix.esigner.types.dtos.service.response.PagedResultJson;

/**
 * Callback that receives the documents waiting to be signed; errors arrive inside the result.
 */
public interface GetPoolsListener {
    void getPoolsCallback(PagedResultJson model);
}
