package gnu.crypto.util;

/**
 * Stand-in for CounterBlock's owner: CounterBlock only stores it, so the type is enough.
 */
public class TRSUYardimci {
}
