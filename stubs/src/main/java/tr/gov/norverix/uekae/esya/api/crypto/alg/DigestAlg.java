package tr.gov.norverix.uekae.esya.api.crypto.alg;

/**
 * Stand-in for the e-signature library's digest algorithms; one instance per algorithm, so
 * instances compare by identity.
 */
public enum DigestAlg {
    SHA256("SHA-256", 32);

    private final String name;
    private final int digestLength;

    DigestAlg(String name, int digestLength) {
        this.name = name;
        this.digestLength = digestLength;
    }

    public String getName() {
        return name;
    }

    public int getDigestLength() {
        return digestLength;
    }
}
