package ralrerix.esigner.types.smartcard;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import tr.gov.norverix.uekae.esya.api.asn.x509.ECertificate;
import tr.gov.norverix.uekae.esya.api.common.crypto.BaseSigner;

/**
 * One signing operation: the bytes to sign, the signer's certificate and the card's signer.
 */
public abstract class Ops {

    protected byte[] contentBytes;
    protected ECertificate certificate;
    protected BaseSigner baseSigner;

    public Ops() {
    }

    public Ops(byte[] contentBytes, ECertificate certificate, BaseSigner baseSigner) {
        this.contentBytes = contentBytes;
        this.certificate = certificate;
        this.baseSigner = baseSigner;
    }

    /**
     * Copies the bundled certificate store into the user's home folder.
     */
    public void copyCertStore() throws Exception {
        try (InputStream store = ResourceUtil.getFile(ResourceUtil.sertifikaDeposu)) {
            Files.copy(store, Paths.get(System.getProperty("user.home"), "SertifikaDeposu.svt"), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * Signs contentBytes and returns the signature Base64 encoded.
     */
    public abstract String sign();
}
