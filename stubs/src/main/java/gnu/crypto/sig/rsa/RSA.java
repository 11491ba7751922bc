package gnu.crypto.sig.rsa;

/**
 * Stand-in for the RSA helper's two control flags read by EMSA_PKCS1_V1_5_WithErroneousAlgId:
 * c() non-zero lets the constructor return once a prefix is chosen, b() zero lets encode fill all of PS.
 */
public class RSA {

    public static int c() {
        return 1;
    }

    public static int b() {
        return 0;
    }
}
