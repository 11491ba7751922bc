package tr.gov.norverix.uekae.esya.asn.cmp;

import com.objsys.asn1j.runtime.Asn1Tag;

import tr.gov.norverix.uekae.esya.asn.x509.EncodedComponents;

/**
 * Stand-in for the library's extraCerts of PKIMessage: SEQUENCE SIZE (1..MAX) OF CMPCertificate (PKIMessage puts it
 * under the explicit tag [1]), held as its encoded components.
 */
public class PKIMessage_extraCerts extends EncodedComponents {

    public PKIMessage_extraCerts() {
        super(Asn1Tag.SEQUENCE);
    }
}
