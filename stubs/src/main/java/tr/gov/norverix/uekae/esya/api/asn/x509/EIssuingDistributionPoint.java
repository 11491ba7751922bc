package tr.gov.norverix.uekae.esya.api.asn.x509;

import org.bouncycastle.asn1.x509.IssuingDistributionPoint;

import tr.gov.norverix.uekae.esya.asn.x509.ReasonFlags;

/**
 * Stand-in for the library's wrapper of a CRL's issuing distribution point extension (RFC 5280, 5.2.5); the
 * extension value is parsed by BouncyCastle.
 */
public class EIssuingDistributionPoint {

    private final IssuingDistributionPoint mIssuingDP;

    /** Parses the encoded extension value; malformed input raises an IllegalArgumentException. */
    public EIssuingDistributionPoint(byte[] aEncoded) {
        mIssuingDP = IssuingDistributionPoint.getInstance(aEncoded);
    }

    public boolean isOnlyContainsUserCerts() {
        return mIssuingDP.onlyContainsUserCerts();
    }

    public boolean isOnlyContainsCACerts() {
        return mIssuingDP.onlyContainsCACerts();
    }

    public boolean isOnlyContainsAttributeCerts() {
        return mIssuingDP.onlyContainsAttributeCerts();
    }

    public boolean isIndirectCRL() {
        return mIssuingDP.isIndirectCRL();
    }

    /** The reasons the CRL is restricted to, or null when it covers all reasons. */
    public ReasonFlags getOnlySomeReasons() {
        org.bouncycastle.asn1.x509.ReasonFlags reasons = mIssuingDP.getOnlySomeReasons();
        if (reasons == null) {
            return null;
        }
        byte[] bits = reasons.getBytes();
        return new ReasonFlags(bits.length * 8 - reasons.getPadBits(), bits);
    }
}
