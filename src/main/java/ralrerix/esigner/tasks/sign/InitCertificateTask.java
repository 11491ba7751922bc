/*
 * Runs on a worker thread to get the shared SmartCardManager, initialise its certificate and hand
 * an InitCertificateResult to the listener. The listener is called once per run, either with the
 * manager's own result or with a fresh result that carries whichever exception was caught.
 */
package ralrerix.esigner.tasks.sign;

import ralrerix.esigner.types.listeners.sign.InitCertificateListener;
import ralrerix.esigner.types.smartcard.InitCertificateResult;
import ralrerix.esigner.types.smartcard.SmartCardManager;

import tr.gov.norverix.uekae.esya.api.smartcard.pkcs11.SmartCardException;

public class InitCertificateTask implements Runnable {

    private InitCertificateListener initCertificateListener;

    public InitCertificateTask(InitCertificateListener initCertificateListener) {
        this.initCertificateListener = initCertificateListener;
    }

    @Override
    public void run() {

        InitCertificateResult result = new InitCertificateResult();
        // Left null when getInstance throws, which is what makes the next block skip the
        // certificate step.
        SmartCardManager smartCardManager = null;
        try {
            smartCardManager = SmartCardManager.getInstance();
        } catch (SmartCardException e) {
            e.printStackTrace();
            result.addException(e);
        }

        // With no manager, the listener gets only the lookup exception and no certificate attempt
        // is made.
        if (smartCardManager != null) {
            try {
                result = smartCardManager.initCertificate();
            } catch (Exception e) {
                e.printStackTrace();
                result.addException(e);
            }
        }

        initCertificateListener.initCertificateCallback(result);
    }

}
