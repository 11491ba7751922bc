package tr.gov.norverix.uekae.esya.asn.cmp;

import com.objsys.asn1j.runtime.Asn1Tag;

import tr.gov.norverix.uekae.esya.asn.x509.EncodedComponents;

/**
 * Stand-in for the library's extraCerts of PKIMessage: [1] SEQUENCE SIZE (1..MAX) OF CMPCertificate, under its own
 * tag [1], held as its encoded components.
 */
public class PKIMessage_extraCerts extends EncodedComponents {

    public static final Asn1Tag TAG = new Asn1Tag(Asn1Tag.CTXT, Asn1Tag.CONS, 1);

    public PKIMessage_extraCerts() {
        super(TAG);
    }
}
