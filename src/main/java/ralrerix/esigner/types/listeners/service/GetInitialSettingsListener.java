package ralrerix.esigner.types.listeners.service;

import ralrerix.esigner.types.dtos.service.response.GetInitialSettingsResponse;

/**
 * Callback that receives the chosen customer's department settings; errors arrive inside the
 * response.
 */
public interface GetInitialSettingsListener {
    void getInitialSettingsCallback(GetInitialSettingsResponse response);
}
