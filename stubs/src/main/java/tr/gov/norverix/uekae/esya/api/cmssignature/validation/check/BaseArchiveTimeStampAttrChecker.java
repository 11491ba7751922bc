package tr.gov.norverix.uekae.esya.api.cmssignature.validation.check;

import java.util.Map;

import tr.gov.norverix.uekae.esya.api.asn.cms.EAttribute;
import tr.gov.norverix.uekae.esya.api.cmssignature.CMSSignatureException;
import tr.gov.norverix.uekae.esya.api.cmssignature.signature.BES;

/**
 * Stands in for the library's CAdES validation engine: the base of the archive time-stamp checks, which
 * verify an archive time-stamp token against the archive hash. With no engine behind it, no token verifies.
 */
public abstract class BaseArchiveTimeStampAttrChecker {

    /** The engine reads the expected archive hash and its other settings from aParameters. */
    public void setParameters(Map<String, Object> aParameters) {
    }

    /** Whether aAttribute of aSigner holds a valid archive time-stamp: never here. */
    public boolean checkOneTimeStampAttr(EAttribute aAttribute, BES aSigner, CheckerResult aResult)
            throws CMSSignatureException {
        return false;
    }
}
