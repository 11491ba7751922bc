package tr.gov.norverix.uekae.esya.api.signature;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.SignerInformationStore;

import tr.gov.norverix.uekae.esya.api.asn.x509.ECertificate;
import tr.gov.norverix.uekae.esya.api.common.ESYAException;

/**
 * Stand-in for the e-signature library's signature container: a CMS SignedData (CAdES) holding
 * the signatures made in it, written with BouncyCastle.
 */
public class SignatureContainer {

    private final SignatureFormat format;
    private final Context context;
    private final List<Signature> signatures = new ArrayList<>();

    SignatureContainer(SignatureFormat format, Context context) {
        this.format = format;
        this.context = context;
    }

    public Signature createSignature(ECertificate certificate) {
        Signature signature = new Signature(certificate);
        signatures.add(signature);
        return signature;
    }

    /**
     * Writes the DER SignedData with every signed signature; the content is the first signature's,
     * encapsulated when that signature asked for it.
     */
    public void write(OutputStream out) throws ESYAException {
        try {
            CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
            for (Signature signature : signatures) {
                generator.addSigners(new SignerInformationStore(signature.signerInformation));
                generator.addCertificate(signature.certificateHolder);
            }
            Signature first = signatures.get(0);
            out.write(generator.generate(new CMSProcessableByteArray(first.content.getContent()), first.includeContent).getEncoded());
        } catch (Exception e) {
            throw new ESYAException(e);
        }
    }
}
