package tr.gov.norverix.uekae.esya.api.asn.x509;

import java.math.BigInteger;
import java.util.Calendar;

import org.bouncycastle.asn1.x509.CRLReason;

import tr.gov.norverix.uekae.esya.api.asn.BaseASNWrapper;
import tr.gov.norverix.uekae.esya.asn.x509.TBSCertList_revokedCertificates_element;

/** Stand-in for the library's wrapper of one revoked certificate entry of a CRL. */
public class ERevokedCertificateElement extends BaseASNWrapper<TBSCertList_revokedCertificates_element> {

    private static final int[] REASON_CODE = {2, 5, 29, 21};

    public ERevokedCertificateElement(TBSCertList_revokedCertificates_element aObject) {
        super(aObject);
    }

    /** The serial number of the revoked certificate. */
    public BigInteger getUserCertificate() {
        return mObject.userCertificate.value;
    }

    public Calendar getRevocationDate() {
        return mObject.revocationDate.getTime();
    }

    /**
     * The reason code of the entry (RFC 5280, 5.3.1: 1 keyCompromise ... 6 certificateHold, 8 removeFromCRL);
     * 0 (unspecified) when the entry has none. The value is parsed by BouncyCastle.
     */
    public int getCRLReason() {
        byte[] value = getEntryExtensions().getExtensionValue(REASON_CODE);
        return value == null ? CRLReason.unspecified : CRLReason.getInstance(value).getValue().intValue();
    }

    EExtensions getEntryExtensions() {
        return new EExtensions(mObject.crlEntryExtensions);
    }
}
