package tr.gov.norverix.uekae.esya.asn.ocsp;

/** Stands in for the library's OCSP ASN.1 types: OCSPResponseStatus (RFC 6960), the value its callers use. */
public class OCSPResponseStatus {

    public final int value;

    private OCSPResponseStatus(int value) {
        this.value = value;
    }

    public static OCSPResponseStatus successful() {
        return new OCSPResponseStatus(0);
    }
}
