package tr.gov.norverix.uekae.esya.api.asn.x509;

import tr.gov.norverix.uekae.esya.api.asn.BaseASNWrapper;
import tr.gov.norverix.uekae.esya.asn.x509.CertificateList;
import tr.gov.norverix.uekae.esya.asn.x509._SeqOfTBSCertList_revokedCertificates_element;

/** Stand-in for the library's wrapper of a CRL (an x509 CertificateList), decoded from its DER encoding. */
public class ECRL extends BaseASNWrapper<CertificateList> {

    /** Decodes the CRL; malformed input raises an Asn1Exception. */
    public ECRL(byte[] aEncoded) {
        super(decode(aEncoded, new CertificateList()));
    }

    public EName getIssuer() {
        return new EName(mObject.tbsCertList.issuer);
    }

    /** The CRL's extensions; an empty list when it has none. */
    public EExtensions getCRLExtensions() {
        return new EExtensions(mObject.tbsCertList.crlExtensions);
    }

    /** Whether the issuing distribution point marks the CRL as indirect (RFC 5280, 5.2.5). */
    public boolean isIndirectCRL() {
        EIssuingDistributionPoint issuingDP = getCRLExtensions().getIssuingDistributionPoint();
        return issuingDP != null && issuingDP.isIndirectCRL();
    }

    /** Number of revoked certificate entries. */
    public int getSize() {
        _SeqOfTBSCertList_revokedCertificates_element revoked = mObject.tbsCertList.revokedCertificates;
        return revoked == null ? 0 : revoked.elements.length;
    }

    public ERevokedCertificateElement getRevokedCerticateElement(int aIndex) {
        return new ERevokedCertificateElement(mObject.tbsCertList.revokedCertificates.elements[aIndex]);
    }
}
