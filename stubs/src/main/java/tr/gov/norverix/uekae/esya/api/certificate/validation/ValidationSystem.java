package tr.gov.norverix.uekae.esya.api.certificate.validation;

import java.util.List;

import tr.gov.norverix.uekae.esya.api.asn.x509.ECRL;
import tr.gov.norverix.uekae.esya.api.asn.x509.ECertificate;
import tr.gov.norverix.uekae.esya.api.certificate.validation.find.FindSystem;

/**
 * Stands in for the library's validation system: the certificates and initial CRLs a validation starts from,
 * with its match and find parts.
 */
public class ValidationSystem {

    private final List<ECertificate> mCertificates;
    private final List<ECRL> mInitialCRLs;
    private final MatchSystem mMatchSystem = new MatchSystem();
    private final FindSystem mFindSystem = new FindSystem();

    public ValidationSystem(List<ECertificate> aCertificates, List<ECRL> aInitialCRLs) {
        mCertificates = aCertificates;
        mInitialCRLs = aInitialCRLs;
    }

    /** The certificates known to the validation (the CRL issuers' among them). */
    public List<ECertificate> getUserInitialCertificateSet() {
        return mCertificates;
    }

    public List<ECRL> getUserInitialCRLSet() {
        return mInitialCRLs;
    }

    public MatchSystem getMatchSystem() {
        return mMatchSystem;
    }

    public FindSystem getFindSystem() {
        return mFindSystem;
    }
}
