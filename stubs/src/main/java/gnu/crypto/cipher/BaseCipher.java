package gnu.crypto.cipher;

/**
 * Stand-in for GNU Crypto's cipher base type: CounterBlock names the type and calls mark(String),
 * which here does nothing.
 */
public abstract class BaseCipher {

    public static void mark(String s) {
    }
}
