/*
 * Runnable that signs one SignRequest through the shared SmartCardManager instance and reports the
 * outcome to a SignListener. Failures in getInstance and in sign are caught by one handler, unlike
 * the certificate task.
 */
package ralrerix.esigner.tasks.sign;

import ralrerix.esigner.types.listeners.sign.SignListener;
import ralrerix.esigner.types.smartcard.SignRequest;
import ralrerix.esigner.types.smartcard.SignResult;
import ralrerix.esigner.types.smartcard.SmartCardManager;


public class SignTask implements Runnable {

    private SignListener signListener;
    private SignRequest signRequest;

    public SignTask(SignListener signListener, SignRequest signRequest) {
        this.signListener = signListener;
        this.signRequest = signRequest;
    }

    @Override
    public void run() {

        SignResult signResult = new SignResult();

        try {
            // On any exception the listener receives the empty result carrying that exception.
            signResult = SmartCardManager.getInstance().sign(signRequest);
        } catch (Exception e) {
            e.printStackTrace();
            signResult.addException(e);
        }
        // Reached on success and on failure alike, so the callback fires once per run.
        signListener.signCallback(signResult);
    }

}
