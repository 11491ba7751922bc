/*
 * Lets a precomputed digest be signed in place of the content itself. It holds exactly one
 * algorithm and digest pair, checked against the algorithm's length. Only getMessageDigest returns
 * data; the content accessors return null.
 */
package ralrerix.esigner.types.smartcard;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import tr.gov.norverix.uekae.esya.api.cmssignature.ISignable;
import tr.gov.norverix.uekae.esya.api.crypto.alg.DigestAlg;
import tr.gov.norverix.uekae.esya.api.crypto.exceptions.CMSException;

public class SignableHash implements ISignable {
	
	private Map<DigestAlg,byte[]> mDigestTable = new HashMap<DigestAlg, byte[]>();
	
	public SignableHash(DigestAlg alg, byte[] digest) throws CMSException
	{
		// Rejects mismatched input: for example, an algorithm whose getDigestLength() is 32 given
		// a 20-byte array throws CMSException.
		if(alg.getDigestLength() == digest.length) {
			mDigestTable.put(alg, digest);
		}
		else
			throw new CMSException("Wrong Digest Length for Digest Algorithm " + alg.getName());
	}
	

	@Override
	public byte[] getContentData() {
		/* Since we have a digest and not content, return null */
		return null;
	}


	@Override
	public byte[] getMessageDigest(DigestAlg digestAlg) {
		byte[] digest = null;
		for(Map.Entry<DigestAlg, byte[]> entry : mDigestTable.entrySet()) {
			// Keys are compared by reference, not equals, so only the same DigestAlg instance
			// matches; any other algorithm gets null.
			if(entry.getKey() == digestAlg)
				digest = entry.getValue();
		}
		return digest;
	}

	@Override
	public InputStream getAsInputStream() throws IOException {
		return null;
	}
}
