/*
 * Declares a callback that receives the outcome of a signing run.
 */
package ralrerix.esigner.types.listeners.sign;

import ralrerix.esigner.types.smartcard.SignResult;

public interface SignListener {
    void signCallback(SignResult result);
}
