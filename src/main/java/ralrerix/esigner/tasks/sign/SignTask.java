package ralrerix.esigner.tasks.sign;

import ralrerix.esigner.types.listeners.sign.SignListener;
import ralrerix.esigner.types.smartcard.SignRequest;
import ralrerix.esigner.types.smartcard.SignResult;
import ralrerix.esigner.types.smartcard.SmartCardManager;

import tr.gov.norverix.uekae.esya.api.smartcard.pkcs11.SmartCardException;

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
            // Only SmartCardException is caught. Then the listener receives the empty result
            // carrying that exception. Any other exception leaves run before the callback.
            signResult = SmartCardManager.getInstance().sign(signRequest);
        } catch (SmartCardException e) {
            e.printStackTrace();
            signResult.addException(e);
        }
        signListener.singCallback(signResult);
    }

}
