package tr.gov.norverix.uekae.esya.asn.algorithms;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1Integer;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

import tr.gov.norverix.uekae.esya.asn.x509.AlgorithmIdentifier;

/**
 * Stand-in for the library's RSASSA-PSS-params ::= SEQUENCE { hashAlgorithm [0] AlgorithmIdentifier DEFAULT sha1,
 * maskGenAlgorithm [1] AlgorithmIdentifier DEFAULT mgf1SHA1, saltLength [2] INTEGER DEFAULT 20, trailerField [3]
 * INTEGER DEFAULT 1 } (RFC 8017, explicit tags). Unset elements and the INTEGERs at their default are left out of
 * the encoding, as DER wants.
 */
public class RSASSA_PSS_params extends Asn1Type {

    public AlgorithmIdentifier hashAlgorithm;
    public AlgorithmIdentifier maskGenAlgorithm;
    public Asn1Integer saltLength;
    public Asn1Integer trailerField;

    public RSASSA_PSS_params() {
        saltLength = new Asn1Integer(20);
        trailerField = new Asn1Integer(1);
    }

    @Override
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
            throws Asn1Exception, IOException {
        int length = explicit ? matchTag(buffer, Asn1Tag.SEQUENCE) : implicitLength;
        Asn1BerDecodeContext context = new Asn1BerDecodeContext(buffer, length);
        IntHolder elemLength = new IntHolder();
        hashAlgorithm = null;
        maskGenAlgorithm = null;
        saltLength = new Asn1Integer(20);
        trailerField = new Asn1Integer(1);
        if (context.matchElemTag(Asn1Tag.CTXT, Asn1Tag.CONS, 0, elemLength, true)) {
            hashAlgorithm = new AlgorithmIdentifier();
            hashAlgorithm.decode(buffer, true, 0);
        }
        if (context.matchElemTag(Asn1Tag.CTXT, Asn1Tag.CONS, 1, elemLength, true)) {
            maskGenAlgorithm = new AlgorithmIdentifier();
            maskGenAlgorithm.decode(buffer, true, 0);
        }
        if (context.matchElemTag(Asn1Tag.CTXT, Asn1Tag.CONS, 2, elemLength, true)) {
            saltLength.decode(buffer, true, 0);
        }
        if (context.matchElemTag(Asn1Tag.CTXT, Asn1Tag.CONS, 3, elemLength, true)) {
            trailerField.decode(buffer, true, 0);
        }
        if (!context.expired()) {
            throw new Asn1Exception("RSASSA-PSS-params: unexpected element at offset " + buffer.getByteCount());
        }
        if (explicit && length == INDEFINITE_LENGTH) {
            matchTag(buffer, Asn1Tag.EOC);
        }
    }

    @Override
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
        int length = 0;
        if (trailerField != null && !trailerField.equals(1)) {
            length += encodeTagged(buffer, 3, trailerField);
        }
        if (saltLength != null && !saltLength.equals(20)) {
            length += encodeTagged(buffer, 2, saltLength);
        }
        if (maskGenAlgorithm != null) {
            length += encodeTagged(buffer, 1, maskGenAlgorithm);
        }
        if (hashAlgorithm != null) {
            length += encodeTagged(buffer, 0, hashAlgorithm);
        }
        return explicit ? length + buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, length) : length;
    }

    private static int encodeTagged(Asn1BerEncodeBuffer buffer, int number, Asn1Type element) {
        int length = element.encode(buffer, true);
        return length + buffer.encodeTagAndLength(Asn1Tag.CTXT, Asn1Tag.CONS, number, length);
    }
}
