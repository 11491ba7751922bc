package gnu.crypto.util;

import gnu.crypto.cipher.BaseCipher;

/**
 * Stand-in for the utility helper that CounterBlock asks for ciphers: there are none (null),
 * so CounterBlock marks nothing.
 */
public class Util {

    public static BaseCipher[] getCiphers() {
        return null;
    }
}
