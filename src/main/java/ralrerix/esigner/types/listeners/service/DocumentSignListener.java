package ralrerix.esigner.types.listeners.service;

import ralrerix.esigner.types.dtos.models.DocumentSignResponse;

/**
 * Callback that receives the outcome of signing one document; errors arrive inside the response.
 */
public interface DocumentSignListener {
    void documentSignCallback(DocumentSignResponse model);
}
