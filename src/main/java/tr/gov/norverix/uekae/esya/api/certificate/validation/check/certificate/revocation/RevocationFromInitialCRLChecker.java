/*
 * Decides whether a certificate is revoked by looking it up in the user's initial CRL set held by
 * the parent validation system. For each CRL that the match and find systems accept, it searches
 * the base CRL and any delta CRL for the certificate's serial number. It records a
 * RevocationStatusInfo and a check detail on the CertificateStatusInfo, and returns REVOKED as
 * soon as either list revokes the certificate. Alongside the search it tracks whether the CRLs
 * seen so far cover the certificate's type and all revocation reasons. That coverage, plus two
 * check parameters whose names come from decryptString's lazily decoded and cached table, decides
 * between NOT_REVOKED and CANT_CHECK at the end.
 */
package tr.gov.norverix.uekae.esya.api.certificate.validation.check.certificate.revocation;

import com.objsys.asn1j.runtime.Asn1InvalidLengthException;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tr.gov.norverix.uekae.esya.api.asn.x509.ECRL;
import tr.gov.norverix.uekae.esya.api.asn.x509.ECertificate;
import tr.gov.norverix.uekae.esya.api.asn.x509.ECertificateIssuer;
import tr.gov.norverix.uekae.esya.api.asn.x509.EIssuingDistributionPoint;
import tr.gov.norverix.uekae.esya.api.asn.x509.ERevokedCertificateElement;
import tr.gov.norverix.uekae.esya.api.certificate.validation.MatchSystem;
import tr.gov.norverix.uekae.esya.api.certificate.validation.check.certificate.CertificateStatusInfo;
import tr.gov.norverix.uekae.esya.api.certificate.validation.check.crl.RevocationCheckResult;
import tr.gov.norverix.uekae.esya.api.certificate.validation.check.crl.RevokeCheckStatus;
import tr.gov.norverix.uekae.esya.api.certificate.validation.find.Find;
import tr.gov.norverix.uekae.esya.api.common.ESYAException;
import tr.gov.norverix.uekae.esya.api.common.bundle.cert.CertI18n;
import tr.gov.norverix.uekae.esya.asn.x509.GeneralNames;
import tr.gov.norverix.uekae.esya.asn.x509.IssuerAltName;
import tr.gov.norverix.uekae.esya.asn.x509.ReasonFlags;

/**
 * Overrides the CRL checker's _check, findDeltaCRL2 and getCheckText so that the lookup runs only
 * over the user-supplied initial CRLs, using mCheckParams and mParentSystem from the parent class.
 */
public class RevocationFromInitialCRLChecker extends RevocationFromCRLChecker {
    
    /**
     * Assigned as the last step of the static initializer and used only when the reason flags of
     * an issuing distribution point cannot be read.
     */
    protected static Logger logger;

    /**
     * Coded table built once by the static initializer; decryptString reads a slot from it by the
     * same index it uses for decryptedStrings.
     */
    private static final String[] encryptedStrings;
    /**
     * Cache parallel to encryptedStrings, one slot per table entry; decryptString returns a
     * non-null slot as it stands and only decodes into a null slot.
     */
    private static final String[] decryptedStrings;
    
    static {
        // Three slots, matching the three slots later given to decryptedStrings, so both arrays
        // share one index range of 0 to 2.
        final int n = 3;
        final String[] strings = new String[n];

        String decryptedString = new String("");

        final int decryptedStringLength = decryptedString.length();
        // The first segment's length is fixed at the code of '(' (40); every later segment's
        // length is the character that directly follows the previous segment.
        final int startCharCodeAscii = '(';

        // decryptedString to char array
        int stringIndex = 0;
        // Starts at -1 so that the increment at the top of the loop makes the first segment begin
        // at position 0.
        int charIndex = -1;
        char charCodeAscii = (char) startCharCodeAscii;
        // Runs only for a non-empty source; each pass cuts one segment, decodes it into the next
        // table slot and reads the following length character.
        if (decryptedStringLength > 0) do {
            // Steps past the length character, so a segment is read from the position after its
            // length marker; on the first pass this simply moves from -1 to 0.
            charIndex++;
            // Copies the segment out as a new array, so the XOR below changes only this copy and
            // leaves the source string untouched.
            final char[] charArray = decryptedString.substring(charIndex, (charIndex + charCodeAscii)).toCharArray();

            int i = 0;
            do {
                int ch;
                // A seven-value key repeats along the segment: position 0 uses the first value,
                // position 7 uses it again, position 8 uses the second, and so on.
                switch (i % 7) {
                    case 0: ch = 41; break;
                    case 1: ch = 18; break;
                    case 2: ch = 59; break;
                    case 3: ch = 19; break;
                    case 4: ch = 63; break;
                    case 5: ch = 25; break;
                    default: ch = 82; break;
                }
                charArray[i] ^= (char) ch; // ch must be < 65536
                i++;
            } while (i < charArray.length);

            // Interning makes equal decoded segments share one String instance.
            strings[stringIndex++] = new String(charArray).intern();
            // Moves to the character just after the segment; e.g. after the first segment of 40
            // characters read from 0, charIndex becomes 40, where the next length character sits.
            charIndex += charCodeAscii;

            // When no length character is left, the table is complete and the loop ends.
            if (charIndex < decryptedStringLength) {
                charCodeAscii = decryptedString.charAt(charIndex);
            } else {
                break;
            }
        } while (true);

        // Published only after the loop has filled the local array.
        encryptedStrings = strings;
        decryptedStrings = new String[] {"", "", ""};

        logger = LoggerFactory.getLogger(RevocationFromInitialCRLChecker.class);
    }

    @Override
    protected RevokeCheckStatus _check(ECertificate aIssuerCertificate, CertificateStatusInfo aCertStatusInfo) throws ESYAException {
        // One flag per ReasonFlags bit position; flags are OR-ed across every matching CRL, so
        // reasons covered by different partitioned CRLs add up.
        boolean[] reasonCovered = new boolean[]{false, false, false, false, false, false, false, false, false, false};
        // coveredAll means every revocation reason is covered; coveredCertType means a CRL scope
        // includes this kind of certificate. Both must be true for a "not in list" result to count
        // as final.
        boolean coveredAll = false;
        boolean coveredCertType = false;

        // Stays NOT_REVOKED unless the search ends without full coverage and the not-found
        // parameter is false.
        RevokeCheckStatus revokeCheckStatus = RevokeCheckStatus.NOT_REVOKED;
        // Controls the result when the CRLs do not cover the certificate: when true the method
        // still answers NOT_REVOKED, when false it answers CANT_CHECK.
        boolean bNotFoundStatus = mCheckParams.getParameterBoolean(decryptString(26428, -6527));
        // When true, the loop stops at the first CRL after which full coverage has been reached
        // and the certificate was not revoked.
        boolean bstopSearchWhenFound = mCheckParams.getParameterBoolean(decryptString(26431, -27874));

        ECertificate ecert = aCertStatusInfo.getCertificate();

        MatchSystem matchSystem = mParentSystem.getMatchSystem();
        //Bulunan CRL'lere tek tek bakıyoruz.
        for(ECRL crl : mParentSystem.getUserInitialCRLSet()) {
            // Both tests must pass before a CRL is examined at all; rejected CRLs neither change
            // coverage nor add a check detail.
            if (Find.isMatcingCRL(matchSystem, ecert, crl)
                    && mParentSystem.getFindSystem().checkCRL(mParentSystem,aCertStatusInfo, crl)) {
                // Starts as VALID and is changed to REVOKED only on the branches that return
                // REVOKED.
                RevocationStatusInfo revocationStatusInfo = new RevocationStatusInfo();
                revocationStatusInfo.setRevocationStatus(RevocationStatus.VALID);

                // Index of the certificate's entry in the base CRL, or -1 when its serial number
                // is absent.
                int index = findRevokedCertificateIndex(crl, ecert);

                int deltaCRLIndex = -1;
                // Once both flags are true, the scope of later CRLs no longer matters and this
                // block is skipped.
                if (!(coveredAll && coveredCertType)) {
                    //CRL DP bakıyoruz;
                    EIssuingDistributionPoint issuingDP = crl.getCRLExtensions().getIssuingDistributionPoint();
                    // Without an issuing distribution point, the CRL covers every certificate and
                    // every reason, so both flags become true and stay true for the rest of the
                    // loop.
                    if (issuingDP == null) {
                        //CRL DP uzantısı yoksa tüm sertifikalar ve sebepler kapsanıyor.
                        coveredAll = true;
                        coveredCertType = true;
                    } else {
                        //sadece öznitelik sertifikaları içeriyor mu diye bakıyoruz.
                        if (issuingDP.isOnlyContainsAttributeCerts()) {
                            // An attribute-certificates-only CRL clears coveredCertType even if an
                            // earlier CRL had set it, because the block runs whenever coveredAll
                            // is still false.
                            coveredCertType = false;
                        } else if ((issuingDP.isOnlyContainsCACerts() && ecert.isCACertificate()) // sadece ara sertifika içeriyorsa bakıyoruz
                                || (issuingDP.isOnlyContainsUserCerts() && !ecert.isCACertificate()) // kullanıcı olup olmadığına bakıyoruz.
                                || (!issuingDP.isOnlyContainsCACerts() && !issuingDP.isOnlyContainsUserCerts())) {
                            // Set for a CA-only CRL and a CA certificate, for a user-only CRL and
                            // an end-entity certificate, or for a CRL restricted to neither. In
                            // any other case, such as a CA-only CRL and an end-entity certificate,
                            // the flag keeps its earlier value.
                            coveredCertType = true;
                        }

                        // Reason coverage is gathered even when this CRL's type scope does not
                        // include the certificate.
                        if (!coveredAll) {
                            //Sebep kısıtı yoksa tüm sebepler kapsanıyor.
                            if (issuingDP.getOnlySomeReasons() == null) {
                                coveredAll = true;
                            } else {
                                /*
                                 * İstenen iptal sebepleri kapsanmış mı kontrolü
                                 */
                                final ReasonFlags onlySomeReasons = issuingDP.getOnlySomeReasons();
                                // Copies each set bit into reasonCovered. E.g. one CRL with bits 1
                                // to 4 leaves coveredAll false, and a later one with bits 5 to 8
                                // completes it.
                                try {
                                    for (int i = 0; i < onlySomeReasons.getLength(); i++) {
                                        reasonCovered[i] = reasonCovered[i] || onlySomeReasons.isSet(i);
                                    }
                                } catch (Asn1InvalidLengthException e) {
                                    // The failure is only logged; bits read before the exception
                                    // stay set and coverage is still computed from them below.
                                    logger.error(decryptString(26430, 29422), e);
                                }
                                // Reason bits 1 through 8 must all have been seen; indexes 0 and 9
                                // are not required. In RFC 5280, bit 0 is the unused position.
                                coveredAll = true;
                                for (int i = 1; i < 9; i++) {
                                    coveredAll = coveredAll && reasonCovered[i];
                                }
                            }
                        }
                    }
                }

                // A delta CRL is looked up for every matching base CRL, whether or not the base
                // CRL lists the certificate.
                ECRL deltaCRL = findDeltaCRL2(crl, aCertStatusInfo);
                if (deltaCRL != null) {
                    deltaCRLIndex = findRevokedCertificateIndex(deltaCRL, ecert);
                }
                // A base-CRL entry takes precedence; the delta CRL is consulted only to cancel a
                // hold.
                if (index != -1) {
                    // Dolaylı CRL'de kayıt bu sertifikanın yayıncısına ait olmalı.
                    boolean issuerMatches = true;
                    // In an indirect CRL, an entry may belong to another issuer, so it counts only
                    // if its certificate issuer names this certificate's issuer.
                    if (crl.isIndirectCRL()) {
                        ECertificateIssuer certificateIssuer = crl.getCertificateIssuer(index);
                        // When the direct issuer test fails, the certificate's issuer alternative
                        // name must exist and its elements must equal the entry's GeneralNames
                        // element by element.
                        if (!certificateIssuer.hasIssuer(ecert.getIssuer())) {
                            IssuerAltName issuerAltName = ecert.getExtensions().getIssuerAltName();
                            issuerMatches = issuerAltName != null
                                    && Arrays.equals(
                                    issuerAltName.elements,
                                    ((GeneralNames) certificateIssuer.getObject()).elements);
                        }
                    }
                    // A non-matching entry is ignored: nothing is recorded for this CRL and
                    // control moves on to the stop test.
                    if (issuerMatches) {

                        ERevokedCertificateElement revoked = crl.getRevokedCerticateElement(index);

                        // Reason code from the entry, compared below against the CRLReason values
                        // for hold and removal.
                        int iRevReason = revoked.getCRLReason();

                        // 6: certificateHold, 8: removeFromCRL
                        if (iRevReason == 6
                                && deltaCRLIndex != -1
                                && deltaCRL.getRevokedCerticateElement(deltaCRLIndex)
                                .getCRLReason() == 8) {
                            // The info stays VALID and the loop continues, so a later CRL can
                            // still revoke the certificate or overwrite this info.
                            aCertStatusInfo.setRevocationInfo(revocationStatusInfo);

                            aCertStatusInfo.addRevocationCheckDetail(
                                    new RevocationCheckResult(
                                            getCheckText(),
                                            RevocationFromCRLCheckStatus.HOLD_ON_BASE_REMOVED_ON_DELTA.getText(),
                                            RevocationFromCRLCheckStatus.HOLD_ON_BASE_REMOVED_ON_DELTA,
                                            RevokeCheckStatus.NOT_REVOKED));
                        } else {
                            // Any other reason, including a hold with no removal on the delta CRL,
                            // is treated as a revocation with the entry's reason and date.
                            revocationStatusInfo.setRevocationStatus(RevocationStatus.REVOKED);
                            revocationStatusInfo.setRevocationCause(iRevReason);
                            revocationStatusInfo.setRevocationDate(revoked.getRevocationDate());

                            aCertStatusInfo.setRevocationInfo(revocationStatusInfo);

                            //Bu CRL ile Bu Sertifikani Kontrol Ettim. ve bakildigina dair Mesaj verildi.
                            aCertStatusInfo.addRevocationCheckDetail(
                                    new RevocationCheckResult(
                                            getCheckText(),
                                            RevocationFromCRLCheckStatus.CERTIFICATE_IN_LIST.getText(),
                                            RevocationFromCRLCheckStatus.CERTIFICATE_IN_LIST,
                                            RevokeCheckStatus.REVOKED));
                            // Returns at the first revoking CRL, so later CRLs are never examined.
                            return RevokeCheckStatus.REVOKED;
                        }
                    }
                } else if (deltaCRLIndex != -1) {
                    // Dolaylı delta CRL'de kayıt bu sertifikanın yayıncısına ait olmalı.
                    boolean issuerMatches = true;
                    // Applies the same issuer rule as for an indirect base CRL, but to the delta
                    // CRL's entry.
                    if (deltaCRL.isIndirectCRL()) {
                        ECertificateIssuer certificateIssuer = deltaCRL.getCertificateIssuer(deltaCRLIndex);
                        if (!certificateIssuer.hasIssuer(ecert.getIssuer())) {
                            IssuerAltName issuerAltName = ecert.getExtensions().getIssuerAltName();
                            issuerMatches = issuerAltName != null
                                    && Arrays.equals(issuerAltName.elements, ((GeneralNames) certificateIssuer.getObject()).elements);
                        }
                    }
                    // When the issuer does not match, the delta entry is ignored and the stop test
                    // below runs.
                    if (issuerMatches) {
                        final ERevokedCertificateElement revoked =
                                deltaCRL.getRevokedCerticateElement(deltaCRLIndex);
                        final int deltaReason = revoked.getCRLReason();
                        // 8: removeFromCRL
                        if (deltaReason == 8) {
                            // A removal on the delta leaves the info VALID and the search goes on.
                            aCertStatusInfo.setRevocationInfo(revocationStatusInfo);

                            aCertStatusInfo.addRevocationCheckDetail(
                                    new RevocationCheckResult(getCheckText(),
                                            RevocationFromCRLCheckStatus.CERTIFICATE_REMOVED_ON_DELTA_CRL.getText(),
                                            RevocationFromCRLCheckStatus.CERTIFICATE_REMOVED_ON_DELTA_CRL,
                                            RevokeCheckStatus.NOT_REVOKED));
                        } else {
                            // Any delta reason other than removal counts as revoked, with the
                            // delta entry's reason and date.
                            revocationStatusInfo.setRevocationStatus(RevocationStatus.REVOKED);
                            revocationStatusInfo.setRevocationCause(deltaReason);
                            revocationStatusInfo.setRevocationDate(
                                    revoked.getRevocationDate());

                            aCertStatusInfo.setRevocationInfo(revocationStatusInfo);

                            //Ayrica deltaCRL kontrolu yapildi, ve sertifika iptal edilmis! diye degerlendirildi.
                            aCertStatusInfo.addRevocationCheckDetail(
                                    new RevocationCheckResult(
                                            getCheckText(),
                                            RevocationFromCRLCheckStatus.CERTIFICATE_ON_DELTA_CRL.getText(),
                                            RevocationFromCRLCheckStatus.CERTIFICATE_ON_DELTA_CRL,
                                            RevokeCheckStatus.REVOKED));
                            // Returns at once, as for a base-CRL revocation.
                            return RevokeCheckStatus.REVOKED;
                        }
                    }
                } else {
                    // Listed on neither CRL: the VALID info is stored. Each examined CRL
                    // overwrites the certificate's revocation info, so the last one examined is
                    // what remains.
                    aCertStatusInfo.setRevocationInfo(revocationStatusInfo);

                    aCertStatusInfo.addRevocationCheckDetail(
                            this,
                            RevocationFromCRLCheckStatus.CERTIFICATE_NOT_IN_LIST,
                            RevokeCheckStatus.NOT_REVOKED);
                }

                // Kapsam tamamsa ve aramaya devam istenmiyorsa sonuç döndürülüyor.
                if (coveredAll && coveredCertType && bstopSearchWhenFound) {
                    // Returns NOT_REVOKED early only when coverage is complete; otherwise the loop
                    // keeps collecting coverage from later CRLs.
                    return RevokeCheckStatus.NOT_REVOKED;
                }
            }
        }
        // Aramanın sonunda kapsam tamamsa sertifika iptal edilmemiş.
        if (coveredAll && coveredCertType) {
            return RevokeCheckStatus.NOT_REVOKED;
        }
        // Reached when the CRLs did not cover the certificate's type and all reasons, including
        // when the initial CRL set is empty or none of its CRLs matched.
        aCertStatusInfo.addRevocationCheckDetail(this,
                RevocationFromCRLCheckStatus.CRL_NOT_FOUND, RevokeCheckStatus.CANT_CHECK);
        // With the not-found parameter false, the uncovered outcome becomes CANT_CHECK; with it
        // true, the initial NOT_REVOKED is returned.
        if (!bNotFoundStatus) {
            revokeCheckStatus
                    = RevokeCheckStatus.CANT_CHECK;
        }
        return revokeCheckStatus;
    }

    @Override
    ECRL findDeltaCRL2(ECRL crl, CertificateStatusInfo aCertStatusInfo)
            throws ESYAException {

        // Without a parent system there is no find system to ask, so no delta CRL is reported.
        if (mParentSystem == null) {
            return null;
        }

        // The find system receives the parent system, the base CRL and the certificate status, and
        // supplies the delta CRL or null.
        return mParentSystem.getFindSystem().findDeltaCRL(mParentSystem, crl, aCertStatusInfo);
    }

    @Override
    public String getCheckText() {
        // Localized text from CertI18n, used as the check name in every RevocationCheckResult this
        // class adds.
        return CertI18n.message(CertI18n.SILDEN_IPTAL_KONTROLU);
    }

    /**
     * Scans the revoked entries linearly and returns the position of the first entry whose serial
     * number equals the certificate's. Returns -1 for a null CRL or when no entry matches, so a
     * duplicated serial always resolves to its earliest entry.
     */
    private int findRevokedCertificateIndex(ECRL crl, ECertificate aCertificate) {
        //bilinen tüm sertifikalara bakılıyor.
        if (crl == null) {
            return -1;
        }

        for (int i = 0; i < crl.getSize(); i++) {
            ERevokedCertificateElement revoked = crl.getRevokedCerticateElement(i);
            // Compares only serial numbers; the issuer of the entry is checked separately by the
            // caller for indirect CRLs.
            if (aCertificate.getSerialNumber().equals(revoked.getUserCertificate())) {
                return i;
            }
        }
        return -1;
    }
    
    /**
     * Maps a coded index to a table slot, returns the cached text when present, and otherwise
     * decodes the slot with a rolling two-byte key derived from numberParameter and caches the
     * result.
     */
    private static String decryptString(int encryptedStringIndex, int numberParameter) {        
        int realIndex;
        // XOR with the fixed value, kept to 16 bits, yields the slot; e.g. 26428 gives slot 2,
        // 26431 gives slot 1 and 26430 gives slot 0.
        realIndex = encryptedStringIndex ^ 26430;
        realIndex &= 0xFFFF;

        // If String has been decrypted before, return decrypted String.
        if (decryptedStrings[realIndex] != null) {
            return decryptedStrings[realIndex];
        }

        // Works on a fresh char array so the table entry itself is never altered.
        final char[] encryptedStringCharArray = encryptedStrings[realIndex].toCharArray();
        final int keyForDecryption;
        // The low byte of the first coded character selects one byte from a 256-entry substitution
        // table; every value from 0 to 255 has a case, with 255 falling to default.
        switch (encryptedStringCharArray[0] & 0xFF) {
            case 0: keyForDecryption = 180; break;
            case 1: keyForDecryption = 26; break;
            case 2: keyForDecryption = 122; break;
            case 3: keyForDecryption = 209; break;
            case 4: keyForDecryption = 52; break;
            case 5: keyForDecryption = 165; break;
            case 6: keyForDecryption = 194; break;
            case 7: keyForDecryption = 53; break;
            case 8: keyForDecryption = 254; break;
            case 9: keyForDecryption = 79; break;
            case 10: keyForDecryption = 152; break;
            case 11: keyForDecryption = 19; break;
            case 12: keyForDecryption = 83; break;
            case 13: keyForDecryption = 244; break;
            case 14: keyForDecryption = 253; break;
            case 15: keyForDecryption = 76; break;
            case 16: keyForDecryption = 3; break;
            case 17: keyForDecryption = 163; break;
            case 18: keyForDecryption = 215; break;
            case 19: keyForDecryption = 39; break;
            case 20: keyForDecryption = 237; break;
            case 21: keyForDecryption = 142; break;
            case 22: keyForDecryption = 15; break;
            case 23: keyForDecryption = 135; break;
            case 24: keyForDecryption = 145; break;
            case 25: keyForDecryption = 193; break;
            case 26: keyForDecryption = 22; break;
            case 27: keyForDecryption = 216; break;
            case 28: keyForDecryption = 43; break;
            case 29: keyForDecryption = 9; break;
            case 30: keyForDecryption = 80; break;
            case 31: keyForDecryption = 30; break;
            case 32: keyForDecryption = 58; break;
            case 33: keyForDecryption = 210; break;
            case 34: keyForDecryption = 160; break;
            case 35: keyForDecryption = 221; break;
            case 36: keyForDecryption = 203; break;
            case 37: keyForDecryption = 204; break;
            case 38: keyForDecryption = 33; break;
            case 39: keyForDecryption = 42; break;
            case 40: keyForDecryption = 101; break;
            case 41: keyForDecryption = 120; break;
            case 42: keyForDecryption = 119; break;
            case 43: keyForDecryption = 155; break;
            case 44: keyForDecryption = 188; break;
            case 45: keyForDecryption = 206; break;
            case 46: keyForDecryption = 230; break;
            case 47: keyForDecryption = 185; break;
            case 48: keyForDecryption = 31; break;
            case 49: keyForDecryption = 46; break;
            case 50: keyForDecryption = 108; break;
            case 51: keyForDecryption = 126; break;
            case 52: keyForDecryption = 133; break;
            case 53: keyForDecryption = 182; break;
            case 54: keyForDecryption = 224; break;
            case 55: keyForDecryption = 98; break;
            case 56: keyForDecryption = 173; break;
            case 57: keyForDecryption = 239; break;
            case 58: keyForDecryption = 12; break;
            case 59: keyForDecryption = 84; break;
            case 60: keyForDecryption = 71; break;
            case 61: keyForDecryption = 11; break;
            case 62: keyForDecryption = 105; break;
            case 63: keyForDecryption = 125; break;
            case 64: keyForDecryption = 153; break;
            case 65: keyForDecryption = 103; break;
            case 66: keyForDecryption = 217; break;
            case 67: keyForDecryption = 201; break;
            case 68: keyForDecryption = 110; break;
            case 69: keyForDecryption = 51; break;
            case 70: keyForDecryption = 136; break;
            case 71: keyForDecryption = 222; break;
            case 72: keyForDecryption = 250; break;
            case 73: keyForDecryption = 150; break;
            case 74: keyForDecryption = 233; break;
            case 75: keyForDecryption = 81; break;
            case 76: keyForDecryption = 174; break;
            case 77: keyForDecryption = 113; break;
            case 78: keyForDecryption = 183; break;
            case 79: keyForDecryption = 226; break;
            case 80: keyForDecryption = 212; break;
            case 81: keyForDecryption = 97; break;
            case 82: keyForDecryption = 227; break;
            case 83: keyForDecryption = 130; break;
            case 84: keyForDecryption = 146; break;
            case 85: keyForDecryption = 23; break;
            case 86: keyForDecryption = 164; break;
            case 87: keyForDecryption = 251; break;
            case 88: keyForDecryption = 18; break;
            case 89: keyForDecryption = 85; break;
            case 90: keyForDecryption = 236; break;
            case 91: keyForDecryption = 111; break;
            case 92: keyForDecryption = 14; break;
            case 93: keyForDecryption = 21; break;
            case 94: keyForDecryption = 151; break;
            case 95: keyForDecryption = 16; break;
            case 96: keyForDecryption = 27; break;
            case 97: keyForDecryption = 240; break;
            case 98: keyForDecryption = 86; break;
            case 99: keyForDecryption = 131; break;
            case 100: keyForDecryption = 8; break;
            case 101: keyForDecryption = 62; break;
            case 102: keyForDecryption = 28; break;
            case 103: keyForDecryption = 177; break;
            case 104: keyForDecryption = 187; break;
            case 105: keyForDecryption = 159; break;
            case 106: keyForDecryption = 112; break;
            case 107: keyForDecryption = 128; break;
            case 108: keyForDecryption = 69; break;
            case 109: keyForDecryption = 20; break;
            case 110: keyForDecryption = 189; break;
            case 111: keyForDecryption = 34; break;
            case 112: keyForDecryption = 70; break;
            case 113: keyForDecryption = 73; break;
            case 114: keyForDecryption = 202; break;
            case 115: keyForDecryption = 245; break;
            case 116: keyForDecryption = 200; break;
            case 117: keyForDecryption = 17; break;
            case 118: keyForDecryption = 213; break;
            case 119: keyForDecryption = 10; break;
            case 120: keyForDecryption = 172; break;
            case 121: keyForDecryption = 134; break;
            case 122: keyForDecryption = 36; break;
            case 123: keyForDecryption = 157; break;
            case 124: keyForDecryption = 59; break;
            case 125: keyForDecryption = 35; break;
            case 126: keyForDecryption = 211; break;
            case 127: keyForDecryption = 100; break;
            case 128: keyForDecryption = 196; break;
            case 129: keyForDecryption = 114; break;
            case 130: keyForDecryption = 162; break;
            case 131: keyForDecryption = 166; break;
            case 132: keyForDecryption = 45; break;
            case 133: keyForDecryption = 50; break;
            case 134: keyForDecryption = 228; break;
            case 135: keyForDecryption = 127; break;
            case 136: keyForDecryption = 214; break;
            case 137: keyForDecryption = 229; break;
            case 138: keyForDecryption = 242; break;
            case 139: keyForDecryption = 241; break;
            case 140: keyForDecryption = 102; break;
            case 141: keyForDecryption = 55; break;
            case 142: keyForDecryption = 94; break;
            case 143: keyForDecryption = 74; break;
            case 144: keyForDecryption = 225; break;
            case 145: keyForDecryption = 143; break;
            case 146: keyForDecryption = 40; break;
            case 147: keyForDecryption = 109; break;
            case 148: keyForDecryption = 5; break;
            case 149: keyForDecryption = 1; break;
            case 150: keyForDecryption = 93; break;
            case 151: keyForDecryption = 148; break;
            case 152: keyForDecryption = 191; break;
            case 153: keyForDecryption = 140; break;
            case 154: keyForDecryption = 124; break;
            case 155: keyForDecryption = 88; break;
            case 156: keyForDecryption = 132; break;
            case 157: keyForDecryption = 137; break;
            case 158: keyForDecryption = 72; break;
            case 159: keyForDecryption = 89; break;
            case 160: keyForDecryption = 158; break;
            case 161: keyForDecryption = 234; break;
            case 162: keyForDecryption = 190; break;
            case 163: keyForDecryption = 171; break;
            case 164: keyForDecryption = 29; break;
            case 165: keyForDecryption = 199; break;
            case 166: keyForDecryption = 96; break;
            case 167: keyForDecryption = 95; break;
            case 168: keyForDecryption = 2; break;
            case 169: keyForDecryption = 169; break;
            case 170: keyForDecryption = 248; break;
            case 171: keyForDecryption = 0; break;
            case 172: keyForDecryption = 117; break;
            case 173: keyForDecryption = 7; break;
            case 174: keyForDecryption = 154; break;
            case 175: keyForDecryption = 178; break;
            case 176: keyForDecryption = 232; break;
            case 177: keyForDecryption = 65; break;
            case 178: keyForDecryption = 186; break;
            case 179: keyForDecryption = 141; break;
            case 180: keyForDecryption = 66; break;
            case 181: keyForDecryption = 170; break;
            case 182: keyForDecryption = 205; break;
            case 183: keyForDecryption = 247; break;
            case 184: keyForDecryption = 255; break;
            case 185: keyForDecryption = 106; break;
            case 186: keyForDecryption = 56; break;
            case 187: keyForDecryption = 184; break;
            case 188: keyForDecryption = 235; break;
            case 189: keyForDecryption = 147; break;
            case 190: keyForDecryption = 198; break;
            case 191: keyForDecryption = 47; break;
            case 192: keyForDecryption = 129; break;
            case 193: keyForDecryption = 67; break;
            case 194: keyForDecryption = 61; break;
            case 195: keyForDecryption = 13; break;
            case 196: keyForDecryption = 249; break;
            case 197: keyForDecryption = 144; break;
            case 198: keyForDecryption = 32; break;
            case 199: keyForDecryption = 121; break;
            case 200: keyForDecryption = 238; break;
            case 201: keyForDecryption = 175; break;
            case 202: keyForDecryption = 44; break;
            case 203: keyForDecryption = 218; break;
            case 204: keyForDecryption = 49; break;
            case 205: keyForDecryption = 4; break;
            case 206: keyForDecryption = 87; break;
            case 207: keyForDecryption = 63; break;
            case 208: keyForDecryption = 231; break;
            case 209: keyForDecryption = 181; break;
            case 210: keyForDecryption = 37; break;
            case 211: keyForDecryption = 118; break;
            case 212: keyForDecryption = 115; break;
            case 213: keyForDecryption = 75; break;
            case 214: keyForDecryption = 243; break;
            case 215: keyForDecryption = 139; break;
            case 216: keyForDecryption = 38; break;
            case 217: keyForDecryption = 54; break;
            case 218: keyForDecryption = 219; break;
            case 219: keyForDecryption = 104; break;
            case 220: keyForDecryption = 6; break;
            case 221: keyForDecryption = 68; break;
            case 222: keyForDecryption = 91; break;
            case 223: keyForDecryption = 41; break;
            case 224: keyForDecryption = 195; break;
            case 225: keyForDecryption = 156; break;
            case 226: keyForDecryption = 99; break;
            case 227: keyForDecryption = 107; break;
            case 228: keyForDecryption = 149; break;
            case 229: keyForDecryption = 252; break;
            case 230: keyForDecryption = 167; break;
            case 231: keyForDecryption = 77; break;
            case 232: keyForDecryption = 208; break;
            case 233: keyForDecryption = 220; break;
            case 234: keyForDecryption = 24; break;
            case 235: keyForDecryption = 92; break;
            case 236: keyForDecryption = 192; break;
            case 237: keyForDecryption = 116; break;
            case 238: keyForDecryption = 246; break;
            case 239: keyForDecryption = 176; break;
            case 240: keyForDecryption = 64; break;
            case 241: keyForDecryption = 25; break;
            case 242: keyForDecryption = 168; break;
            case 243: keyForDecryption = 197; break;
            case 244: keyForDecryption = 161; break;
            case 245: keyForDecryption = 179; break;
            case 246: keyForDecryption = 123; break;
            case 247: keyForDecryption = 78; break;
            case 248: keyForDecryption = 207; break;
            case 249: keyForDecryption = 60; break;
            case 250: keyForDecryption = 223; break;
            case 251: keyForDecryption = 82; break;
            case 252: keyForDecryption = 57; break;
            case 253: keyForDecryption = 90; break;
            case 254: keyForDecryption = 48; break;
            default: keyForDecryption = 138; break;
        }
        // Both keys start from the table byte and are then offset by different bytes of
        // numberParameter.
        int key1 = keyForDecryption;
        int key2 = keyForDecryption;
        // key1 is the low byte of numberParameter minus the table byte, wrapped into 0 to 255;
        // e.g. a low byte of 5 and a table byte of 10 give 5 - 10 + 256 = 251.
        key1 = (numberParameter & 0xFF) - key1;
        if (key1 < 0) {
            key1 += 256;
        };
        // key2 does the same with the second byte of numberParameter, taken from its lower 16
        // bits.
        key2 = ((numberParameter & 0xFFFF) >>> 8) - key2;
        if (key2 < 0) {
            key2 += 256;
        };

        // Even positions are XOR-ed with key1 and odd positions with key2, so the two keys evolve
        // independently.
        for (int charCodeI = 0; charCodeI < encryptedStringCharArray.length; charCodeI++) {
            int charCode = charCodeI % 2;
            final char[] ch;
            final int chInd = charCodeI;
            ch = encryptedStringCharArray;
            if (charCode == 0) {
                ch[chInd] = (char) (ch[chInd] ^ key1);
                // Rotates key1 right by 3 within 8 bits and mixes in the character just decoded;
                // ch aliases the same array, so the value read is the decoded one. Each key
                // therefore depends on every earlier character at its own parity.
                key1 = (key1 >>> 3 | key1 << 5) ^ encryptedStringCharArray[charCodeI];
                key1 &= 0xFF;
            }else {
                ch[chInd] = (char) (ch[chInd] ^ key2);
                key2 = (key2 >>> 3 | key2 << 5) ^ encryptedStringCharArray[charCodeI];
                key2 &= 0xFF;
            };
        };

        // Stores the interned result in the cache slot, so later calls with the same slot skip
        // decoding.
        decryptedStrings[realIndex] = new String(encryptedStringCharArray).intern();
        return decryptedStrings[realIndex];
    }
}
