package tr.gov.norverix.uekae.esya.api.cmssignature.signature;

import tr.gov.norverix.uekae.esya.api.asn.cms.ESignerInfo;

/** Stands in for the library's CAdES engine: a CAdES-X Long signer (its upgrade is the engine's work). */
public class ESXLong extends BES {

    ESXLong(BaseSignedData aSignedData, ESignerInfo aSignerInfo) {
        super(aSignedData, aSignerInfo);
        mSignatureType = ESignatureType.TYPE_ESXLong;
    }
}
