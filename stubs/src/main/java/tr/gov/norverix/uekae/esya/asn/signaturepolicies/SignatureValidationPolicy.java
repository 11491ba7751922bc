package tr.gov.norverix.uekae.esya.asn.signaturepolicies;

import com.objsys.asn1j.runtime.Asn1Tag;

import tr.gov.norverix.uekae.esya.asn.x509.EncodedComponents;

/**
 * Stand-in for the library's SignatureValidationPolicy ::= SEQUENCE { signingPeriod, commonRules, commitmentRules,
 * signPolExtensions OPTIONAL }, held as its encoded components.
 */
public class SignatureValidationPolicy extends EncodedComponents {

    public SignatureValidationPolicy() {
        super(Asn1Tag.SEQUENCE);
    }
}
