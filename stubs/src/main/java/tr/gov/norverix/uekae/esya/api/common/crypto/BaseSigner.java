package tr.gov.norverix.uekae.esya.api.common.crypto;

import tr.gov.norverix.uekae.esya.api.common.ESYAException;

/**
 * Stand-in for the e-signature library's signer interface: something that signs bytes with a
 * private key it keeps to itself (for example on a smart card).
 */
public interface BaseSigner {

    /**
     * Signs the given bytes (hashing them as the algorithm says) and returns the signature value.
     */
    byte[] sign(byte[] data) throws ESYAException;

    /**
     * The JCA name of the signature algorithm, for example SHA256withRSA.
     */
    String getAlgorithmName();
}
