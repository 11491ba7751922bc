package tr.gov.norverix.uekae.esya.api.cmssignature;

import java.io.IOException;
import java.io.InputStream;

import tr.gov.norverix.uekae.esya.api.crypto.alg.DigestAlg;

/**
 * Stand-in for the e-signature library's signable content: the data, its digest, or a stream of it.
 */
public interface ISignable {

    byte[] getContentData();

    byte[] getMessageDigest(DigestAlg digestAlg);

    InputStream getAsInputStream() throws IOException;
}
