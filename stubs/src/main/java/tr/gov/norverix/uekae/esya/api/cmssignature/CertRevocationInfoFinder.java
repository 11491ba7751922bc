package tr.gov.norverix.uekae.esya.api.cmssignature;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import tr.gov.norverix.uekae.esya.api.asn.x509.ECertificate;

/**
 * Stands in for the library's CAdES engine: validating a signer's certificate and gathering the certificates,
 * CRLs and OCSP responses met on the way, with references to them. With no engine behind it, it meets none.
 */
public class CertRevocationInfoFinder {

    public CertRevocationInfoFinder(boolean aOption) {
    }

    /** The validation data met while validating aCertificate at aValidationTime: none. */
    public List<Object> validateCertificate(ECertificate aCertificate, Map<String, Object> aParameters,
                                            Calendar aValidationTime) throws CMSSignatureException {
        return new ArrayList<>();
    }

    /** The certificate and revocation references to aValidationData: none. */
    public List<Object> getCertRevRefs(List<Object> aValidationData) throws CMSSignatureException {
        return new ArrayList<>();
    }
}
