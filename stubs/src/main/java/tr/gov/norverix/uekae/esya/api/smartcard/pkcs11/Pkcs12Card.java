package tr.gov.norverix.uekae.esya.api.smartcard.pkcs11;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;

import tr.gov.norverix.uekae.esya.api.common.ESYAException;
import tr.gov.norverix.uekae.esya.api.common.crypto.BaseSigner;

/**
 * Stand-in for the smart card in its reader (a device). The "card" is a PKCS#12 file at the path
 * given by the system property esigner.card (default stubs/card/card.p12); no file means no card.
 * Its certificate can be read without the PIN; the PKCS#12 password is the PIN, which unlocks the
 * card's private key for signing.
 */
public class Pkcs12Card {

    public static final String PATH_PROPERTY = "esigner.card";

    private final Path file;
    private final String alias;
    private final byte[] certificate;

    private Pkcs12Card(Path file) throws SmartCardException {
        this.file = file;
        try {
            KeyStore store = load(null);
            alias = store.aliases().nextElement();
            certificate = store.getCertificate(alias).getEncoded();
        } catch (Exception e) {
            throw new SmartCardException("Akıllı kart okunamadı.", e);
        }
    }

    /**
     * The card in the reader, or null when there is none.
     */
    public static Pkcs12Card inserted() throws SmartCardException {
        Path file = Paths.get(System.getProperty(PATH_PROPERTY, "stubs/card/card.p12"));
        return Files.exists(file) ? new Pkcs12Card(file) : null;
    }

    /**
     * The DER encoding of the card's signing certificate.
     */
    public byte[] getCertificate() {
        return certificate;
    }

    /**
     * Opens the card with the PIN and gives a signer that signs with the card's private key.
     */
    public BaseSigner login(String pin) throws SmartCardException {
        PrivateKey key;
        try {
            key = (PrivateKey) load(pin.toCharArray()).getKey(alias, pin.toCharArray());
        } catch (Exception e) {
            throw new SmartCardException("PIN hatalı.", e);
        }
        return new BaseSigner() {
            @Override
            public byte[] sign(byte[] data) throws ESYAException {
                try {
                    Signature signature = Signature.getInstance(getAlgorithmName());
                    signature.initSign(key);
                    signature.update(data);
                    return signature.sign();
                } catch (Exception e) {
                    throw new SmartCardException("Kart imzalayamadı.", e);
                }
            }

            @Override
            public String getAlgorithmName() {
                return "SHA256withRSA";
            }
        };
    }

    private KeyStore load(char[] password) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(file)) {
            store.load(in, password);
        }
        return store;
    }
}
