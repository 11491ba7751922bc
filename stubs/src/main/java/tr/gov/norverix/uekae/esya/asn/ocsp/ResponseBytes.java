package tr.gov.norverix.uekae.esya.asn.ocsp;

import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;
import com.objsys.asn1j.runtime.Asn1OctetString;

/** Stands in for the library's OCSP ASN.1 types: ResponseBytes (RFC 6960), the response's type and encoding. */
public class ResponseBytes {

    public Asn1ObjectIdentifier responseType;
    public Asn1OctetString response;

    public ResponseBytes(int[] responseType, byte[] response) {
        this.responseType = new Asn1ObjectIdentifier(responseType);
        this.response = new Asn1OctetString(response);
    }
}
