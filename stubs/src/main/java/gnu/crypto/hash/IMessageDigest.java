package gnu.crypto.hash;

/**
 * Stand-in for GNU Crypto's message digest interface: the two members that EMSA_PKCS1_V1_5_WithErroneousAlgId calls.
 */
public interface IMessageDigest {

    /** The digest's name, as it was asked for. */
    String name();

    /** The digest's output size in bytes. */
    int hashSize();
}
