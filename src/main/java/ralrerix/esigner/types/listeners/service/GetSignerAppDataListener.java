package ralrerix.esigner.types.listeners.service;

import ralrerix.esigner.types.dtos.models.SignerAppData;

/**
 * Callback that receives the customer list and app version; without a usable answer the data is
 * null or holds no services.
 */
public interface GetSignerAppDataListener {
    void getSignerAppDataCallback(SignerAppData data);
}
