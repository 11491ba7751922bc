package tr.gov.norverix.uekae.esya.api.asn.cms;

import com.objsys.asn1j.runtime.Asn1OpenType;

import tr.gov.norverix.uekae.esya.api.asn.BaseASNWrapper;

/**
 * Stands in for the library's CAdES engine: the complete revocation references of a signer (RFC 5126), kept as
 * their encoding; reading them is the engine's work.
 */
public class ECompleteRevocationReferences extends BaseASNWrapper<Asn1OpenType> {

    public ECompleteRevocationReferences(byte[] aEncoded) {
        super(new Asn1OpenType(aEncoded));
    }
}
