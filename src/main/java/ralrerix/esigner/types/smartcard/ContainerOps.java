/*
 * Builds a signature container in a chosen format over a byte array and returns it Base64-encoded.
 * sign() uses the content, certificate and signer handed to the superclass constructor plus the
 * stored format. It builds a context through createContext, which wraps the bytes with getContent.
 * It then creates a signature for the certificate, adds the wrapped content, signs with the signer
 * and writes the container into a buffer.
 */
package ralrerix.esigner.types.smartcard;

import java.io.ByteArrayOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tr.gov.norverix.uekae.esya.api.asn.x509.ECertificate;
import tr.gov.norverix.uekae.esya.api.common.crypto.BaseSigner;
import tr.gov.norverix.uekae.esya.api.common.util.Base64;
import tr.gov.norverix.uekae.esya.api.signature.Context;
import tr.gov.norverix.uekae.esya.api.signature.Signable;
import tr.gov.norverix.uekae.esya.api.signature.Signature;
import tr.gov.norverix.uekae.esya.api.signature.SignatureContainer;
import tr.gov.norverix.uekae.esya.api.signature.SignatureFactory;
import tr.gov.norverix.uekae.esya.api.signature.SignatureFormat;
import tr.gov.norverix.uekae.esya.api.signature.config.ConfigurationException;
import tr.gov.norverix.uekae.esya.api.signature.impl.SignableBytes;

public class ContainerOps extends Ops {


    private static final Logger msLogger = LoggerFactory.getLogger(ContainerOps.class);

    /**
     * Format given to SignatureFactory.createContainer; it stays null when the no-argument
     * constructor is used and nothing else assigns it.
     */
    SignatureFormat signatureFormat;

    public ContainerOps(byte[] contentBytes, ECertificate certificate,
                        BaseSigner baseSigner,
                        SignatureFormat signatureFormat) {
        super(contentBytes, certificate, baseSigner);
        this.signatureFormat = signatureFormat;
    }

    public ContainerOps() {

    }

    @Override
    public void copyCertStore() throws Exception {
        super.copyCertStore();
    }

    @Override
    public String sign() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            msLogger.debug("Starting signing process with new interface");

            SignatureContainer container = SignatureFactory.createContainer(signatureFormat,
                    createContext(contentBytes));
            Signature signature = container.createSignature(certificate);


            // getContent builds a second SignableBytes over the same bytes, separate from the
            // instance already set on the context.
            signature.addContent(getContent(contentBytes), true);


            signature.sign(baseSigner);
            container.write(bos);
            msLogger.debug("Signature : " + new String(bos.toByteArray()));
            msLogger.debug("End of signing with new interface");
        } catch (Exception ex) {
            msLogger.debug("error in sign with new interface", ex);
            // Any failure discards partial output, so the method returns the Base64 of an empty
            // array instead of throwing; callers must treat an empty result as failure.
            bos.reset();
        }
        return Base64.encode(bos.toByteArray());
    }

    /**
     * Name and media type are fixed, whatever the bytes actually contain.
     */
    public static Signable getContent(byte[] contentBytes) {

        return
                new SignableBytes(contentBytes, "data.txt", "text/plain");

    }

    public static Context createContext(byte[] contentBytes
    ) throws ConfigurationException {
        msLogger.debug("Context is being created");
        Context context = new Context();
        msLogger.debug("Context has created");
        msLogger.debug("Context is not null");
        // This check only logs; a null config does not stop the context from being built.
        if (context.getConfig() != null) {
            msLogger.debug("Config is not null");
        } else {
            msLogger.debug("Config is null!");
        }
        context.setData(getContent(contentBytes));
        return context;
    }

}
