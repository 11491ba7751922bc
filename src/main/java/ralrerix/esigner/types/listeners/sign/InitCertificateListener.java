/*
 * Declares a callback that receives the outcome of a certificate initialisation.
 */
package ralrerix.esigner.types.listeners.sign;

import ralrerix.esigner.types.smartcard.InitCertificateResult;

public interface InitCertificateListener {
    void initCertificateCallback(InitCertificateResult initCertificateResult);
}
