package tr.gov.norverix.uekae.esya.api.asn.ocsp;

import com.objsys.asn1j.runtime.Asn1OpenType;

import tr.gov.norverix.uekae.esya.api.asn.BaseASNWrapper;

/** Stands in for the library's wrapper of a basic OCSP response (RFC 6960), kept as its encoding. */
public class EBasicOCSPResponse extends BaseASNWrapper<Asn1OpenType> {

    public EBasicOCSPResponse(byte[] aEncoded) {
        super(new Asn1OpenType(aEncoded));
    }
}
