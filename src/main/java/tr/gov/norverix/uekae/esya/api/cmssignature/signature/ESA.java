/*
 * Turns a CMS signer into the archive form. For a new signature it adds revocation values and an
 * archive time-stamp after the parent's unsigned attributes. For an existing signer it looks at
 * the signer's current type, adds the validation data that type lacks, and ends each handled case
 * with an archive time-stamp. All steps share one parameter map that they both read and write
 * (revocation references, signed data, signer info, flags), so later steps see values stored by
 * earlier ones. A checker chosen from the attribute OID can optionally re-check the new archive
 * time-stamp. Map keys and messages come from decodeString, which decodes entries of a static
 * string table on first use and caches them.
 */
package tr.gov.norverix.uekae.esya.api.cmssignature.signature;

import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tr.gov.norverix.uekae.esya.api.asn.cms.EAttribute;
import tr.gov.norverix.uekae.esya.api.asn.cms.ECompleteCertificateReferences;
import tr.gov.norverix.uekae.esya.api.asn.cms.ECompleteRevocationReferences;
import tr.gov.norverix.uekae.esya.api.asn.cms.ESignerInfo;
import tr.gov.norverix.uekae.esya.api.asn.ocsp.EBasicOCSPResponse;
import tr.gov.norverix.uekae.esya.api.asn.ocsp.EOCSPResponse;
import tr.gov.norverix.uekae.esya.api.asn.x509.ECertificate;
import tr.gov.norverix.uekae.esya.api.cmssignature.CMSSignatureException;
import tr.gov.norverix.uekae.esya.api.cmssignature.CertRevocationInfoFinder;
import tr.gov.norverix.uekae.esya.api.cmssignature.ValueFinderFromElsewhere;
import tr.gov.norverix.uekae.esya.api.cmssignature.attribute.ArchiveTimeStampAttr;
import tr.gov.norverix.uekae.esya.api.cmssignature.attribute.AttributeOIDs;
import tr.gov.norverix.uekae.esya.api.cmssignature.bundle.CMSSignatureI18n;
import tr.gov.norverix.uekae.esya.api.cmssignature.bundle.E_KEYS;
import tr.gov.norverix.uekae.esya.api.cmssignature.validation.check.ArchiveTimeStampAttrChecker;
import tr.gov.norverix.uekae.esya.api.cmssignature.validation.check.ArchiveTimeStampV2AttrChecker;
import tr.gov.norverix.uekae.esya.api.cmssignature.validation.check.ArchiveTimeStampV3AttrChecker;
import tr.gov.norverix.uekae.esya.api.cmssignature.validation.check.BaseArchiveTimeStampAttrChecker;
import tr.gov.norverix.uekae.esya.api.cmssignature.validation.check.CheckerResult;
import tr.gov.norverix.uekae.esya.api.common.ESYAException;
import tr.gov.norverix.uekae.esya.api.signature.certval.ValidationInfoResolver;
import tr.gov.norverix.uekae.esya.asn.ocsp.OCSPResponse;
import tr.gov.norverix.uekae.esya.asn.ocsp.OCSPResponseStatus;
import tr.gov.norverix.uekae.esya.asn.ocsp.ResponseBytes;

/**
 * Signer of the archive type. The constructors only fix the signature type, and all added
 * behaviour lives in the unsigned-attribute and conversion hooks overridden from BES, which work
 * on the signer info and signed data held by the parent.
 */
public class ESA extends BES {


    /**
     * Static but not final. The static initializer assigns it as its last step, so it is set
     * before any constructor or method of this class runs.
     */
    protected static Logger logger;

    /**
     * Encoded table entries, one per index. decodeString reads the entry whose index it derives
     * from its first argument.
     */
    private static final String[] ENCODED_STRINGS;
    /**
     * Per-index cache parallel to ENCODED_STRINGS. decodeString decodes an entry only while its
     * slot is null and returns the cached slot after that.
     */
    private static final String[] DECODED_STRINGS;

    // Unpacks the encoded string table in two parts; each chunk is prefixed by its length
    static {
        // Fourteen slots, matching the indices 0 to 13 that decodeString derives from the ids used
        // in this class.
        String[] strings = new String[14];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = 'O';
        int position = -1;
        boolean secondPart = false;
        while (packedLength > 0) {
            // The increment skips the length character that comes before each chunk. For the first
            // chunk of each part the length is the initial chunkLength instead, so starting at -1
            // makes the first read begin at index 0.
            position++;
            char[] chars = packed.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int key;
                // Each character is XORed with one of seven fixed keys chosen by its position
                // modulo 7, so position 7 uses the same key as position 0.
                switch (index % 7) {
                    case 0:
                        key = 94;
                        break;
                    case 1:
                        key = 86;
                        break;
                    case 2:
                        key = 103;
                        break;
                    case 3:
                        key = 47;
                        break;
                    case 4:
                        key = 39;
                        break;
                    case 5:
                        key = 10;
                        break;
                    default:
                        key = 84;
                        break;
                }
                chars[index] = (char) (chars[index] ^ key);
                index++;
            } while (index < chars.length);
            // Chunks fill the table in order, and count advances once per chunk across both parts.
            strings[count++] = new String(chars).intern();
            // After a chunk, position points at the next length character. While it is still
            // inside the data, that character's value becomes the next chunk length.
            if ((position += chunkLength) < packedLength) {
                chunkLength = packed.charAt(position);
                continue;
            }
            // The end of the first part switches to the second part, with its own data and initial
            // chunk length. The end of the second part leaves the loop.
            if (secondPart) {
                break;
            }
            secondPart = true;
            packed = "";
            packedLength = "".length();
            chunkLength = '\u001d';
            position = -1;
        }
        ENCODED_STRINGS = strings;
        DECODED_STRINGS = new String[] {"", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        logger = LoggerFactory.getLogger(ESA.class);
    }

    /**
     * The type is set after the parent constructor, so it overrides whatever value the parent left
     * in mSignatureType.
     */
    ESA(BaseSignedData aSignedData) {
        super(aSignedData);
        mSignatureType = ESignatureType.TYPE_ESA;
    }

    /**
     * Same as above, but for an existing signer info inside the signed data. _convert builds
     * ESXLong from the same pair.
     */
    ESA(BaseSignedData aSignedData, ESignerInfo baseSignerInfo) {
        super(aSignedData, baseSignerInfo);
        mSignatureType = ESignatureType.TYPE_ESA;
    }

    /**
     * The parent adds its attributes first. Then come revocation values checked at the current
     * time, and last the archive time-stamp, so the validation values are already in the signed
     * data when the archive time-stamp is computed.
     */
    @Override
    protected void _addUnsignedAttributes (Map<String, Object> aParameters)
            throws CMSSignatureException
    {
        super._addUnsignedAttributes(aParameters);

        addRevocationValues(aParameters, Calendar.getInstance());
        addArchiveTimeStamp(aParameters);
    }

    private void addRevocationValues (Map<String, Object> aParameters, Calendar aValidationTime)
            throws CMSSignatureException {
        // A reference list already in the map under this key takes precedence. The certificate is
        // validated here only when that entry is absent.
        Object certRevRefsObject = aParameters.get(decodeString(14994, -26974));
        List revocationRefs;
        if (certRevRefsObject != null) {
            try {
                // The cast only checks that the object is a List, not its element types. A
                // non-list value becomes a CMSSignatureException with the cast failure as cause.
                revocationRefs = (List) certRevRefsObject;
            } catch (ClassCastException e) {
                throw new CMSSignatureException(decodeString(15006, -8498), e);
            }
        } else {
            // Validation uses aValidationTime: the current time for new signatures and for
            // BES/EPES conversion, and the signing time for EST conversion.
            ECertificate certificateToBeValidate = (ECertificate) aParameters.get(decodeString(15005, 28276));
            CertRevocationInfoFinder crlValueFinder = new CertRevocationInfoFinder(true);
            revocationRefs = crlValueFinder.getCertRevRefs(crlValueFinder.validateCertificate(certificateToBeValidate, aParameters, aValidationTime));
            // The computed list is written back into the caller's map so later steps sharing the
            // map can read it.
            aParameters.put(decodeString(15002, 28788), revocationRefs);
        }
        // Both paths end here, adding the values for the reference list to the signed data through
        // the parent.
        _addCertRevocationValuesToSignedData(revocationRefs);
    }

    /**
     * Builds an archive time-stamp attribute from the map, appends it to the signer info, and
     * verifies it at once when the check flag in the map is true.
     */
    private void addArchiveTimeStamp (Map<String, Object> aParameters)
            throws CMSSignatureException
    {
        //put signed data and signerinfo into params
        aParameters.put(decodeString(14995, -29800), mSignedData.getSignedData());
        aParameters.put(decodeString(14999, 12626), mSignerInfo);

        ArchiveTimeStampAttr archiveAttr = new ArchiveTimeStampAttr();
        archiveAttr.setParameters(aParameters);
        // setValue builds the attribute from the parameters just set. getCalculatedMessageDigest
        // then returns the digest computed during that step, which is kept for the check below.
        archiveAttr.setValue();
        mSignerInfo.addUnsignedAttribute(archiveAttr.getAttribute());
        byte[] attributeMessageImprint = archiveAttr.getCalculatedMessageDigest();

        // The flag must be present, because unboxing a missing value throws NullPointerException
        // before any check runs.
        boolean toCheckArchiveTS = (Boolean) aParameters.get(decodeString(15001, 24456));
        if (toCheckArchiveTS) {
            BaseArchiveTimeStampAttrChecker checker = getArchiveTimeStampChecker(archiveAttr.getAttributeOID());
            // The checker gets a copy, so the removed entry and the added digest do not change the
            // caller's map.
            Map<String, Object> tmpMap = new HashMap<String, Object>(aParameters);
            tmpMap.remove(decodeString(15007, -31718));
            // The digest computed while building the attribute is handed to the checker under its
            // own key.
            tmpMap.put(decodeString(15000, -25075), attributeMessageImprint);
            checker.setParameters(tmpMap);

            CheckerResult checkResult = new CheckerResult();
            // The check runs on the attribute as already stored in the signer info, with this
            // signer as context. On failure the collected result is logged and a localized
            // invalid-archive-time-stamp error is thrown.
            if (!checker.checkOneTimeStampAttr(archiveAttr.getAttribute(), this, checkResult)) {
                logger.error(checkResult.toString());
                throw new CMSSignatureException(CMSSignatureI18n.getMsg(E_KEYS.ARCHIVE_TIMESTAMP_INVALID));
            }
        }
    }

    /**
     * Maps the OID that ArchiveTimeStampAttr chose to the checker for that archive time-stamp
     * version. Only these three OIDs are accepted; any other throws IllegalArgumentException.
     */
    private BaseArchiveTimeStampAttrChecker getArchiveTimeStampChecker(Asn1ObjectIdentifier aAttributeOID) {
        if (aAttributeOID.equals(AttributeOIDs.id_aa_ets_archiveTimestamp)) {
            return new ArchiveTimeStampAttrChecker();
        } else if (aAttributeOID.equals(AttributeOIDs.id_aa_ets_archiveTimestampV2)) {
            return new ArchiveTimeStampV2AttrChecker();
        } else if (aAttributeOID.equals(AttributeOIDs.id_aa_ets_archiveTimestampV3)) {
            return new ArchiveTimeStampV3AttrChecker();
        } else {
            throw new IllegalArgumentException(decodeString(15003, -76));
        }
    }

    /**
     * Has the parent add the revocation values for the time-stamp named by aAttributeOID, then
     * adds an archive time-stamp over the result. Whether the signed data holds any ESAv2 signer
     * is passed along to the parent.
     */
    private void addTimeStampValues(Map<String, Object> aParameters, Asn1ObjectIdentifier aAttributeOID) throws CMSSignatureException {
        boolean anyESAv2Exist = mSignedData. checkIfAnyESAv2Exist();
        _addTSCertRevocationValues(aParameters, aAttributeOID, anyESAv2Exist);
        addArchiveTimeStamp(aParameters);
    }

    /**
     * Example: an EST signer, with no ESAv2 in the signed data, gets revocation values checked at
     * its signing time, then the values for its signature time-stamp, then the archive time-stamp.
     * A type outside every branch leaves the signer unchanged, apart from the signer info put into
     * the map.
     */
    @Override
    protected void _convert (ESignatureType aCurrentType, Map<String, Object> aParamMap)
            throws CMSSignatureException {
        // Decides, for BES/EPES and EST, whether the signer is first converted through ESXLong or
        // gets revocation values directly.
        boolean anyESAv2Exist = mSignedData. checkIfAnyESAv2Exist();

        //put signerinfo into params
        aParamMap.put(decodeString(14998, 24828), mSignerInfo);

        if (aCurrentType == ESignatureType.TYPE_BES || aCurrentType == ESignatureType.TYPE_EPES) {
            // This true flag is added only on the BES/EPES path.
            aParamMap.put(decodeString(14996, 7951), true);
            // With an ESAv2 present, the signer is converted to ESXLong and then gets the
            // signature time-stamp's values plus the archive time-stamp. Otherwise it gets
            // revocation values at the current time and the archive time-stamp, with no time-stamp
            // values step.
            if(anyESAv2Exist) {
                ESXLong esxl = new ESXLong(mSignedData,mSignerInfo);
                esxl._convert(aCurrentType,aParamMap);
                addTimeStampValues(aParamMap, AttributeOIDs.id_aa_signatureTimeStampToken);
            } else {
                addRevocationValues(aParamMap, Calendar.getInstance());
                addArchiveTimeStamp(aParamMap);
            }
        } else if (aCurrentType == ESignatureType.TYPE_EST) {
            if(anyESAv2Exist) {
                ESXLong esxl = new ESXLong(mSignedData,mSignerInfo);
                esxl._convert(aCurrentType,aParamMap);
            } else {
                Calendar signingTime;
                try {
                    // The signer's own time is the validation time here. Its ESYAException is
                    // rethrown as CMSSignatureException.
                    signingTime = getTime();
                } catch (ESYAException e) {
                    throw new CMSSignatureException(e);
                }
                addRevocationValues(aParamMap, signingTime);
            }
            // Runs on both EST paths, after either the ESXLong conversion or the revocation
            // values.
            addTimeStampValues(aParamMap, AttributeOIDs.id_aa_signatureTimeStampToken);
        } else if (aCurrentType == ESignatureType.TYPE_ESXLong
                || aCurrentType == ESignatureType.TYPE_ESXLong_Type1
                || aCurrentType == ESignatureType.TYPE_ESXLong_Type2
                || aCurrentType == ESignatureType.TYPE_ESA) {
            Asn1ObjectIdentifier attrOID = null;
            // Picks the time-stamp whose revocation values are added next. Type1 maps to
            // escTimeStamp, Type2 to certCRLTimestamp, plain XLong to the signature time-stamp,
            // and ESA to archiveTimestampV2.
            switch (aCurrentType) {
                case TYPE_ESXLong_Type1:
                    attrOID = AttributeOIDs.id_aa_ets_escTimeStamp;
                    break;
                case TYPE_ESXLong_Type2:
                    attrOID = AttributeOIDs.id_aa_ets_certCRLTimestamp;

                    break;
                case TYPE_ESXLong:
                    attrOID = AttributeOIDs.id_aa_signatureTimeStampToken;
                    break;
                case TYPE_ESA:
                    attrOID = AttributeOIDs.id_aa_ets_archiveTimestampV2;
                    break;
            }
            //if signer is ESAV3 use archiveTimestampV3
            if (attrOID == AttributeOIDs.id_aa_ets_archiveTimestampV2
                    && _checkIfSignerIsESAV3())
                attrOID = AttributeOIDs.id_aa_ets_archiveTimestampV3;
            // attrOID is never null here, since every type allowed into this branch has its own
            // case.
            addTimeStampValues(aParamMap, attrOID);
        } else if (aCurrentType == ESignatureType.TYPE_ESC
                || aCurrentType == ESignatureType.TYPE_ESX_Type1
                || aCurrentType == ESignatureType.TYPE_ESX_Type2) {
            try {
                // ESC and ESX signers hold references, so the matching values are resolved and
                // added first. Any failure is logged and rethrown as CMSSignatureException.
                addCertRevocationValuesFromReferences(aParamMap);
            } catch (Exception e) {
                logger.error(decodeString(14997, -17569), e);
                throw new CMSSignatureException(e);
            }

            // Then the time-stamp values for the type's own OID, using the same pairing as the
            // XLong cases: ESC with the signature time-stamp, Type1 with escTimeStamp, Type2 with
            // certCRLTimestamp.
            if(aCurrentType == ESignatureType.TYPE_ESC)
                addTimeStampValues(aParamMap, AttributeOIDs.id_aa_signatureTimeStampToken);
            else if(aCurrentType == ESignatureType.TYPE_ESX_Type1)
                addTimeStampValues(aParamMap, AttributeOIDs.id_aa_ets_escTimeStamp);
            else if(aCurrentType == ESignatureType.TYPE_ESX_Type2)
                addTimeStampValues(aParamMap, AttributeOIDs.id_aa_ets_certCRLTimestamp );
        }
    }

    // Resolves the values behind the certificate and revocation references and adds them to the signed data
    private void addCertRevocationValuesFromReferences(Map<String, Object> aParamMap) throws ESYAException {
        // Every failure inside, including a missing reference attribute (get(0) on an empty list)
        // or a map value of the wrong type, is wrapped in ESYAException.
        try {
            final List<EAttribute> certRefAttr = mSignerInfo.getUnsignedAttribute(AttributeOIDs.id_aa_ets_certificateRefs);
            // Only the first value of the first certificateRefs attribute is read.
            final ECompleteCertificateReferences certificateRefs = new ECompleteCertificateReferences(certRefAttr.get(0).getValue(0));

            // The resolver from the map is what the finder uses to look up the referenced values.
            final ValidationInfoResolver externalResolver = (ValidationInfoResolver) aParamMap.get(decodeString(15004, 6443));
            ValueFinderFromElsewhere valueFinder = new ValueFinderFromElsewhere(externalResolver);
            // The finder keeps what it finds. The returned objects are not used here, and the
            // values are read back through its getters below.
            valueFinder.findCertValues(certificateRefs).getObject();

            final List<EAttribute> revRefAttr = mSignerInfo.getUnsignedAttribute(AttributeOIDs.id_aa_ets_revocationRefs);
            // The same first-attribute, first-value rule applies to the revocation references.
            ECompleteRevocationReferences revocationRefs = new ECompleteRevocationReferences(revRefAttr.get(0).getValue(0));

            valueFinder.findRevocationValues(revocationRefs).getObject();

            // Each basic OCSP response is wrapped into a full OCSPResponse with successful status
            // and its encoding as the response bytes, because the list passed below holds
            // EOCSPResponse objects.
            List<EOCSPResponse> ocspResponses = new ArrayList<EOCSPResponse>();
            for (EBasicOCSPResponse basicOCSPResponse : valueFinder.getOCSPs()) {
                OCSPResponse tmpRes = new OCSPResponse(OCSPResponseStatus.successful(), new ResponseBytes(new int[]{1,2}, basicOCSPResponse.getEncoded()));
                ocspResponses.add(new EOCSPResponse(tmpRes));
            }

            // Certificates, CRLs and the wrapped OCSP responses are added to the signed data in
            // one call.
            _addCertRevocationValuesToSignedData(valueFinder.getCertificates(),valueFinder.getCRLs(),ocspResponses);
        } catch (Exception e) {
            throw new ESYAException(e);
        }
    }

    /**
     * Returns the table string for id, decoding and caching it on first request. The index is the
     * low 16 bits of id XOR 0x3a9e; for example 15007 gives 1 and 14994 gives 12. An index outside
     * the table throws ArrayIndexOutOfBoundsException.
     */
    private static String decodeString(int id, int seed) {
        int index = (id ^ 0x3a9e) & 0xffff;
        if (DECODED_STRINGS[index] == null) {
            char[] chars = ENCODED_STRINGS[index].toCharArray();
            int key;
            // The low byte of the first character selects one of 256 fixed values. Case 255 falls
            // to the default.
            switch (chars[0] & 0xff) {
                case 0: key = 3; break;
                case 1: key = 39; break;
                case 2: key = 58; break;
                case 3: key = 164; break;
                case 4: key = 110; break;
                case 5: key = 173; break;
                case 6: key = 149; break;
                case 7: key = 32; break;
                case 8: key = 120; break;
                case 9: key = 42; break;
                case 10: key = 79; break;
                case 11: key = 106; break;
                case 12: key = 229; break;
                case 13: key = 19; break;
                case 14: key = 81; break;
                case 15: key = 218; break;
                case 16: key = 26; break;
                case 17: key = 206; break;
                case 18: key = 205; break;
                case 19: key = 137; break;
                case 20: key = 143; break;
                case 21: key = 239; break;
                case 22: key = 83; break;
                case 23: key = 169; break;
                case 24: key = 226; break;
                case 25: key = 121; break;
                case 26: key = 185; break;
                case 27: key = 20; break;
                case 28: key = 71; break;
                case 29: key = 190; break;
                case 30: key = 235; break;
                case 31: key = 240; break;
                case 32: key = 64; break;
                case 33: key = 56; break;
                case 34: key = 224; break;
                case 35: key = 211; break;
                case 36: key = 152; break;
                case 37: key = 180; break;
                case 38: key = 82; break;
                case 39: key = 253; break;
                case 40: key = 250; break;
                case 41: key = 28; break;
                case 42: key = 115; break;
                case 43: key = 162; break;
                case 44: key = 131; break;
                case 45: key = 238; break;
                case 46: key = 248; break;
                case 47: key = 210; break;
                case 48: key = 59; break;
                case 49: key = 247; break;
                case 50: key = 146; break;
                case 51: key = 231; break;
                case 52: key = 217; break;
                case 53: key = 92; break;
                case 54: key = 65; break;
                case 55: key = 145; break;
                case 56: key = 2; break;
                case 57: key = 165; break;
                case 58: key = 4; break;
                case 59: key = 184; break;
                case 60: key = 22; break;
                case 61: key = 46; break;
                case 62: key = 10; break;
                case 63: key = 70; break;
                case 64: key = 124; break;
                case 65: key = 130; break;
                case 66: key = 154; break;
                case 67: key = 220; break;
                case 68: key = 216; break;
                case 69: key = 112; break;
                case 70: key = 21; break;
                case 71: key = 113; break;
                case 72: key = 31; break;
                case 73: key = 133; break;
                case 74: key = 123; break;
                case 75: key = 51; break;
                case 76: key = 254; break;
                case 77: key = 139; break;
                case 78: key = 88; break;
                case 79: key = 167; break;
                case 80: key = 74; break;
                case 81: key = 200; break;
                case 82: key = 66; break;
                case 83: key = 237; break;
                case 84: key = 207; break;
                case 85: key = 87; break;
                case 86: key = 61; break;
                case 87: key = 166; break;
                case 88: key = 94; break;
                case 89: key = 245; break;
                case 90: key = 196; break;
                case 91: key = 108; break;
                case 92: key = 44; break;
                case 93: key = 244; break;
                case 94: key = 127; break;
                case 95: key = 60; break;
                case 96: key = 134; break;
                case 97: key = 119; break;
                case 98: key = 171; break;
                case 99: key = 114; break;
                case 100: key = 228; break;
                case 101: key = 192; break;
                case 102: key = 13; break;
                case 103: key = 29; break;
                case 104: key = 38; break;
                case 105: key = 95; break;
                case 106: key = 147; break;
                case 107: key = 8; break;
                case 108: key = 126; break;
                case 109: key = 191; break;
                case 110: key = 233; break;
                case 111: key = 209; break;
                case 112: key = 214; break;
                case 113: key = 138; break;
                case 114: key = 236; break;
                case 115: key = 129; break;
                case 116: key = 100; break;
                case 117: key = 49; break;
                case 118: key = 140; break;
                case 119: key = 69; break;
                case 120: key = 153; break;
                case 121: key = 96; break;
                case 122: key = 136; break;
                case 123: key = 204; break;
                case 124: key = 102; break;
                case 125: key = 53; break;
                case 126: key = 158; break;
                case 127: key = 221; break;
                case 128: key = 97; break;
                case 129: key = 197; break;
                case 130: key = 170; break;
                case 131: key = 9; break;
                case 132: key = 73; break;
                case 133: key = 47; break;
                case 134: key = 181; break;
                case 135: key = 203; break;
                case 136: key = 40; break;
                case 137: key = 17; break;
                case 138: key = 160; break;
                case 139: key = 75; break;
                case 140: key = 161; break;
                case 141: key = 50; break;
                case 142: key = 78; break;
                case 143: key = 62; break;
                case 144: key = 105; break;
                case 145: key = 142; break;
                case 146: key = 41; break;
                case 147: key = 89; break;
                case 148: key = 45; break;
                case 149: key = 251; break;
                case 150: key = 193; break;
                case 151: key = 24; break;
                case 152: key = 12; break;
                case 153: key = 111; break;
                case 154: key = 249; break;
                case 155: key = 151; break;
                case 156: key = 85; break;
                case 157: key = 16; break;
                case 158: key = 223; break;
                case 159: key = 150; break;
                case 160: key = 57; break;
                case 161: key = 35; break;
                case 162: key = 107; break;
                case 163: key = 77; break;
                case 164: key = 52; break;
                case 165: key = 72; break;
                case 166: key = 172; break;
                case 167: key = 182; break;
                case 168: key = 118; break;
                case 169: key = 213; break;
                case 170: key = 212; break;
                case 171: key = 30; break;
                case 172: key = 163; break;
                case 173: key = 34; break;
                case 174: key = 225; break;
                case 175: key = 14; break;
                case 176: key = 86; break;
                case 177: key = 1; break;
                case 178: key = 219; break;
                case 179: key = 128; break;
                case 180: key = 98; break;
                case 181: key = 23; break;
                case 182: key = 215; break;
                case 183: key = 54; break;
                case 184: key = 63; break;
                case 185: key = 103; break;
                case 186: key = 91; break;
                case 187: key = 67; break;
                case 188: key = 255; break;
                case 189: key = 252; break;
                case 190: key = 155; break;
                case 191: key = 80; break;
                case 192: key = 177; break;
                case 193: key = 90; break;
                case 194: key = 202; break;
                case 195: key = 186; break;
                case 196: key = 187; break;
                case 197: key = 135; break;
                case 198: key = 227; break;
                case 199: key = 117; break;
                case 200: key = 159; break;
                case 201: key = 242; break;
                case 202: key = 243; break;
                case 203: key = 5; break;
                case 204: key = 68; break;
                case 205: key = 168; break;
                case 206: key = 6; break;
                case 207: key = 195; break;
                case 208: key = 48; break;
                case 209: key = 208; break;
                case 210: key = 84; break;
                case 211: key = 93; break;
                case 212: key = 194; break;
                case 213: key = 222; break;
                case 214: key = 27; break;
                case 215: key = 148; break;
                case 216: key = 174; break;
                case 217: key = 230; break;
                case 218: key = 179; break;
                case 219: key = 125; break;
                case 220: key = 199; break;
                case 221: key = 55; break;
                case 222: key = 201; break;
                case 223: key = 33; break;
                case 224: key = 178; break;
                case 225: key = 156; break;
                case 226: key = 141; break;
                case 227: key = 144; break;
                case 228: key = 36; break;
                case 229: key = 37; break;
                case 230: key = 189; break;
                case 231: key = 232; break;
                case 232: key = 234; break;
                case 233: key = 122; break;
                case 234: key = 157; break;
                case 235: key = 241; break;
                case 236: key = 109; break;
                case 237: key = 104; break;
                case 238: key = 188; break;
                case 239: key = 246; break;
                case 240: key = 76; break;
                case 241: key = 183; break;
                case 242: key = 175; break;
                case 243: key = 25; break;
                case 244: key = 176; break;
                case 245: key = 132; break;
                case 246: key = 116; break;
                case 247: key = 18; break;
                case 248: key = 15; break;
                case 249: key = 99; break;
                case 250: key = 198; break;
                case 251: key = 7; break;
                case 252: key = 0; break;
                case 253: key = 43; break;
                case 254: key = 101; break;
                default: key = 11; break;
            }
            // Two starting keys come from seed: its low byte for even positions and its second
            // byte for odd positions. Each has the table value subtracted and is wrapped into
            // 0..255; for example a low byte of 10 with a table value of 20 gives -10, then 246.
            int evenKey = (seed & 0xff) - key;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((seed & 0xffff) >>> 8) - key;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    // After each character, the key is rotated right by three bits within a byte
                    // and XORed with the decoded character. Each later character therefore depends
                    // on all earlier decoded ones of the same parity.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            // Stored in the cache, so later calls with an id that gives the same index skip
            // decoding.
            DECODED_STRINGS[index] = new String(chars).intern();
        }
        return DECODED_STRINGS[index];
    }
}
