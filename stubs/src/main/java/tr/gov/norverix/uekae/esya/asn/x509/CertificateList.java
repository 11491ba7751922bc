package tr.gov.norverix.uekae.esya.asn.x509;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1BitString;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;

import java.io.IOException;

/**
 * Stand-in for the library's CertificateList ::= SEQUENCE { tbsCertList TBSCertList, signatureAlgorithm
 * AlgorithmIdentifier, signatureValue BIT STRING } (a CRL, RFC 5280).
 */
public class CertificateList extends Asn1Type {

    public TBSCertList tbsCertList;
    public AlgorithmIdentifier signatureAlgorithm;
    public Asn1BitString signatureValue;

    @Override
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
            throws Asn1Exception, IOException {
        int length = explicit ? matchTag(buffer, Asn1Tag.SEQUENCE) : implicitLength;
        Asn1BerDecodeContext context = new Asn1BerDecodeContext(buffer, length);
        if (context.expired()) {
            throw new Asn1MissingRequiredException(buffer, "tbsCertList");
        }
        tbsCertList = new TBSCertList();
        tbsCertList.decode(buffer, true, 0);
        if (context.expired()) {
            throw new Asn1MissingRequiredException(buffer, "signatureAlgorithm");
        }
        signatureAlgorithm = new AlgorithmIdentifier();
        signatureAlgorithm.decode(buffer, true, 0);
        if (context.expired()) {
            throw new Asn1MissingRequiredException(buffer, "signatureValue");
        }
        signatureValue = new Asn1BitString();
        signatureValue.decode(buffer, true, 0);
        if (explicit && length == INDEFINITE_LENGTH) {
            matchTag(buffer, Asn1Tag.EOC);
        }
    }

    @Override
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
        if (tbsCertList == null || signatureAlgorithm == null || signatureValue == null) {
            throw new Asn1MissingRequiredException(tbsCertList == null ? "tbsCertList"
                    : signatureAlgorithm == null ? "signatureAlgorithm" : "signatureValue");
        }
        int length = signatureValue.encode(buffer, true);
        length += signatureAlgorithm.encode(buffer, true);
        length += tbsCertList.encode(buffer, true);
        return explicit ? length + buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, length) : length;
    }
}
