package tr.gov.norverix.uekae.esya.api.asn.ocsp;

import tr.gov.norverix.uekae.esya.asn.ocsp.OCSPResponse;

/** Stands in for the library's wrapper of an OCSP response (RFC 6960). */
public class EOCSPResponse {

    private final OCSPResponse mObject;

    public EOCSPResponse(OCSPResponse aObject) {
        mObject = aObject;
    }
}
