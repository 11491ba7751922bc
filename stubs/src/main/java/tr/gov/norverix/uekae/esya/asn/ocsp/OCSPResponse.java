package tr.gov.norverix.uekae.esya.asn.ocsp;

/** Stands in for the library's OCSP ASN.1 types: OCSPResponse (RFC 6960), its two fields. */
public class OCSPResponse {

    public OCSPResponseStatus responseStatus;
    public ResponseBytes responseBytes;

    public OCSPResponse(OCSPResponseStatus responseStatus, ResponseBytes responseBytes) {
        this.responseStatus = responseStatus;
        this.responseBytes = responseBytes;
    }
}
