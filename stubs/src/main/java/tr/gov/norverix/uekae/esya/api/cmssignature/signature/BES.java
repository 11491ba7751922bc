package tr.gov.norverix.uekae.esya.api.cmssignature.signature;

import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import tr.gov.norverix.uekae.esya.api.asn.cms.ESignerInfo;
import tr.gov.norverix.uekae.esya.api.asn.ocsp.EOCSPResponse;
import tr.gov.norverix.uekae.esya.api.asn.x509.ECRL;
import tr.gov.norverix.uekae.esya.api.asn.x509.ECertificate;
import tr.gov.norverix.uekae.esya.api.cmssignature.CMSSignatureException;
import tr.gov.norverix.uekae.esya.api.cmssignature.attribute.AttributeOIDs;
import tr.gov.norverix.uekae.esya.api.common.ESYAException;

/**
 * Stands in for the library's CAdES engine: a CAdES-BES signer in a SignedData, the base of the richer
 * signature types. Building attributes and adding validation data to the SignedData is the engine's work;
 * with no engine behind it, those steps do nothing.
 */
public class BES {

    protected BaseSignedData mSignedData;
    protected ESignerInfo mSignerInfo;
    protected ESignatureType mSignatureType;

    /** A new signer in aSignedData. */
    BES(BaseSignedData aSignedData) {
        this(aSignedData, new ESignerInfo());
    }

    /** The existing signer aSignerInfo of aSignedData. */
    BES(BaseSignedData aSignedData, ESignerInfo aSignerInfo) {
        mSignedData = aSignedData;
        mSignerInfo = aSignerInfo;
        mSignatureType = ESignatureType.TYPE_BES;
    }

    /** Adds the unsigned attributes of the signature type; a BES has none. */
    protected void _addUnsignedAttributes(Map<String, Object> aParameters) throws CMSSignatureException {
    }

    /** Upgrades a signer of type aType to this signature type; the engine's work. */
    protected void _convert(ESignatureType aType, Map<String, Object> aParameters) throws CMSSignatureException {
    }

    /** Adds the values behind aCertRevRefs to the SignedData; the engine's work. */
    protected void _addCertRevocationValuesToSignedData(List<Object> aCertRevRefs) throws CMSSignatureException {
    }

    /** Adds the given certificates, CRLs and OCSP responses to the SignedData; the engine's work. */
    protected void _addCertRevocationValuesToSignedData(List<ECertificate> aCertificates, List<ECRL> aCRLs,
                                                        List<EOCSPResponse> aOCSPResponses)
            throws CMSSignatureException {
    }

    /** Adds the validation data of the time-stamps of type aAttributeOID to the SignedData; the engine's work. */
    protected void _addTSCertRevocationValues(Map<String, Object> aParameters, Asn1ObjectIdentifier aAttributeOID,
                                              boolean aAnyESAv2Exist) throws CMSSignatureException {
    }

    /** The signature's time, which the engine reads from its signature time-stamp: none here. */
    public Calendar getTime() throws ESYAException {
        return null;
    }

    /** Whether the signer holds an archive time-stamp v3. */
    protected boolean _checkIfSignerIsESAV3() throws CMSSignatureException {
        return !mSignerInfo.getUnsignedAttribute(AttributeOIDs.id_aa_ets_archiveTimestampV3).isEmpty();
    }
}
