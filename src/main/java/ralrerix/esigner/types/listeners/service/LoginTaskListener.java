package ralrerix.esigner.types.listeners.service;

import ralrerix.esigner.types.dtos.service.response.ExternalLoginResponse;

/**
 * Callback that receives the service's answer to a login; errors arrive inside the response.
 */
public interface LoginTaskListener {
    void loginTaskCallback(ExternalLoginResponse response);
}
