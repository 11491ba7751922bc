package tr.gov.norverix.uekae.esya.api.cmssignature.attribute;

import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;

import java.util.Map;

import tr.gov.norverix.uekae.esya.api.asn.cms.EAttribute;
import tr.gov.norverix.uekae.esya.api.cmssignature.CMSSignatureException;

/**
 * Stands in for the library's CAdES engine: the archive time-stamp attribute (v2), whose value the engine
 * makes by hashing the signed data and asking a time-stamp server for a token on that hash. With no engine
 * behind it, the attribute is made without a token and no hash is calculated.
 */
public class ArchiveTimeStampAttr {

    private EAttribute mAttribute;

    /** The engine reads the signed data, the signer and the time-stamp settings from aParameters. */
    public void setParameters(Map<String, Object> aParameters) {
    }

    public void setValue() throws CMSSignatureException {
        mAttribute = new EAttribute(getAttributeOID());
    }

    public EAttribute getAttribute() {
        return mAttribute;
    }

    /** The archive hash the token was asked for: none here. */
    public byte[] getCalculatedMessageDigest() {
        return null;
    }

    public Asn1ObjectIdentifier getAttributeOID() {
        return AttributeOIDs.id_aa_ets_archiveTimestampV2;
    }
}
