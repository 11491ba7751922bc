package tr.gov.norverix.uekae.esya.api.cmssignature;

import java.util.ArrayList;
import java.util.List;

import tr.gov.norverix.uekae.esya.api.asn.BaseASNWrapper;
import tr.gov.norverix.uekae.esya.api.asn.cms.ECompleteCertificateReferences;
import tr.gov.norverix.uekae.esya.api.asn.cms.ECompleteRevocationReferences;
import tr.gov.norverix.uekae.esya.api.asn.ocsp.EBasicOCSPResponse;
import tr.gov.norverix.uekae.esya.api.asn.x509.ECRL;
import tr.gov.norverix.uekae.esya.api.asn.x509.ECertificate;
import tr.gov.norverix.uekae.esya.api.signature.certval.ValidationInfoResolver;

/**
 * Stands in for the library's CAdES engine: finding, through a resolver, the certificates, CRLs and OCSP
 * responses that a signer's references point to. With no engine behind it, no reference can be resolved.
 */
public class ValueFinderFromElsewhere {

    public ValueFinderFromElsewhere(ValidationInfoResolver aResolver) {
    }

    /** Finds the certificates aReferences point to; none can be resolved here. */
    public BaseASNWrapper<?> findCertValues(ECompleteCertificateReferences aReferences) throws CMSSignatureException {
        throw new CMSSignatureException("No engine resolves certificate references");
    }

    /** Finds the CRLs and OCSP responses aReferences point to; none can be resolved here. */
    public BaseASNWrapper<?> findRevocationValues(ECompleteRevocationReferences aReferences)
            throws CMSSignatureException {
        throw new CMSSignatureException("No engine resolves revocation references");
    }

    /** The certificates found: none. */
    public List<ECertificate> getCertificates() {
        return new ArrayList<>();
    }

    /** The CRLs found: none. */
    public List<ECRL> getCRLs() {
        return new ArrayList<>();
    }

    /** The OCSP responses found: none. */
    public Iterable<EBasicOCSPResponse> getOCSPs() {
        return new ArrayList<>();
    }
}
