package tr.gov.norverix.uekae.esya.api.asn.x509;

import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;
import com.objsys.asn1j.runtime.Asn1OpenType;

import tr.gov.norverix.uekae.esya.api.asn.BaseASNWrapper;
import tr.gov.norverix.uekae.esya.asn.x509.AlgorithmIdentifier;

/** Stand-in for the library's wrapper of an x509 AlgorithmIdentifier. */
public class EAlgorithmIdentifier extends BaseASNWrapper<AlgorithmIdentifier> {

    /** Decodes an encoded AlgorithmIdentifier; malformed input raises an Asn1Exception. */
    public EAlgorithmIdentifier(byte[] aEncoded) {
        super(decode(aEncoded, new AlgorithmIdentifier()));
    }

    /** The algorithm aOID with the given encoded parameters (null: none). */
    public EAlgorithmIdentifier(int[] aOID, byte[] aEncodedParams) {
        super(new AlgorithmIdentifier(new Asn1ObjectIdentifier(aOID),
                aEncodedParams == null ? null : new Asn1OpenType(aEncodedParams)));
    }
}
