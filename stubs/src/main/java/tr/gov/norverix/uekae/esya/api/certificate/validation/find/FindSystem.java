package tr.gov.norverix.uekae.esya.api.certificate.validation.find;

import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.util.Date;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.cert.CertException;
import org.bouncycastle.cert.X509CRLHolder;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;

import tr.gov.norverix.uekae.esya.api.asn.x509.ECRL;
import tr.gov.norverix.uekae.esya.api.asn.x509.ECertificate;
import tr.gov.norverix.uekae.esya.api.certificate.validation.ValidationSystem;
import tr.gov.norverix.uekae.esya.api.certificate.validation.check.certificate.CertificateStatusInfo;

/**
 * Stands in for the library's validation engine: its find part. A CRL is accepted when a known certificate
 * of its issuer verifies its signature (through BouncyCastle) and it is current; a delta CRL is the one whose
 * DeltaCRLIndicator names the base CRL's number.
 */
public class FindSystem {

    private static final int[] CRL_NUMBER = {2, 5, 29, 20};

    /** Whether aCRL is signed by a certificate of its issuer known to aSystem and is current. */
    public boolean checkCRL(ValidationSystem aSystem, CertificateStatusInfo aCertStatusInfo, ECRL aCRL) {
        try {
            X509CRLHolder crl = new X509CRLHolder(aCRL.getEncoded());
            Date now = new Date();
            if (now.before(crl.getThisUpdate()) || (crl.getNextUpdate() != null && now.after(crl.getNextUpdate()))) {
                return false;
            }
            for (ECertificate issuer : aSystem.getUserInitialCertificateSet()) {
                if (issuer.getSubject().equals(aCRL.getIssuer()) && crl.isSignatureValid(
                        new JcaContentVerifierProviderBuilder().build(new X509CertificateHolder(issuer.getEncoded())))) {
                    return true;
                }
            }
        } catch (IOException | GeneralSecurityException | CertException | OperatorCreationException e) {
            return false;
        }
        return false;
    }

    /** The accepted delta CRL of aBaseCRL's issuer among aSystem's initial CRLs, or null. */
    public ECRL findDeltaCRL(ValidationSystem aSystem, ECRL aBaseCRL, CertificateStatusInfo aCertStatusInfo) {
        BigInteger baseNumber = integerValue(aBaseCRL, CRL_NUMBER);
        for (ECRL crl : aSystem.getUserInitialCRLSet()) {
            BigInteger deltaBase = integerValue(crl, Find.DELTA_CRL_INDICATOR);
            if (deltaBase != null && deltaBase.equals(baseNumber) && crl.getIssuer().equals(aBaseCRL.getIssuer())
                    && checkCRL(aSystem, aCertStatusInfo, crl)) {
                return crl;
            }
        }
        return null;
    }

    /** The INTEGER value of a CRL extension (CRLNumber, BaseCRLNumber), parsed by BouncyCastle, or null. */
    private static BigInteger integerValue(ECRL aCRL, int[] aOID) {
        byte[] value = aCRL.getCRLExtensions().getExtensionValue(aOID);
        return value == null ? null : ASN1Integer.getInstance(value).getValue();
    }
}
