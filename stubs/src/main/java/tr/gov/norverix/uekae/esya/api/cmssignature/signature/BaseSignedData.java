package tr.gov.norverix.uekae.esya.api.cmssignature.signature;

import tr.gov.norverix.uekae.esya.api.cmssignature.CMSSignatureException;

/**
 * Stands in for the library's CAdES engine: the CMS SignedData that its signers belong to. With no engine
 * behind it, it holds no SignedData and no signers.
 */
public class BaseSignedData {

    /** The CMS SignedData the engine builds: none here. */
    public Object getSignedData() {
        return null;
    }

    /** Whether any signer already holds an archive time-stamp v2: none does here. */
    public boolean checkIfAnyESAv2Exist() throws CMSSignatureException {
        return false;
    }
}
