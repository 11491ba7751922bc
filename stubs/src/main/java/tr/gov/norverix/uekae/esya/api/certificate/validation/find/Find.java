package tr.gov.norverix.uekae.esya.api.certificate.validation.find;

import tr.gov.norverix.uekae.esya.api.asn.x509.ECRL;
import tr.gov.norverix.uekae.esya.api.asn.x509.ECertificate;
import tr.gov.norverix.uekae.esya.api.certificate.validation.MatchSystem;

/** Stands in for the library's validation engine: its finding helpers. */
public final class Find {

    static final int[] DELTA_CRL_INDICATOR = {2, 5, 29, 27};

    private Find() {
    }

    /**
     * Whether aCRL is a complete CRL that may list aCertificate: issued by the certificate's issuer, or
     * indirect (its entries name their issuers). Delta CRLs are found for their base CRL, not matched alone.
     */
    public static boolean isMatcingCRL(MatchSystem aMatchSystem, ECertificate aCertificate, ECRL aCRL) {
        return aCRL.getCRLExtensions().getExtensionValue(DELTA_CRL_INDICATOR) == null
                && (aCRL.getIssuer().equals(aCertificate.getIssuer()) || aCRL.isIndirectCRL());
    }
}
