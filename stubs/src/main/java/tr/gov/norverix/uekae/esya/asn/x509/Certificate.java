package tr.gov.norverix.uekae.esya.asn.x509;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1BitString;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Objects;

/**
 * Stand-in for the library's Certificate ::= SEQUENCE { tbsCertificate TBSCertificate, signatureAlgorithm
 * AlgorithmIdentifier, signature BIT STRING }.
 */
public class Certificate extends Asn1Type {

    public TBSCertificate tbsCertificate;
    public AlgorithmIdentifier signatureAlgorithm;
    public Asn1BitString signature;

    public Certificate() {
    }

    @Override
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
            throws Asn1Exception, IOException {
        int length = explicit ? matchTag(buffer, Asn1Tag.SEQUENCE) : implicitLength;
        Asn1BerDecodeContext context = new Asn1BerDecodeContext(buffer, length);
        IntHolder elemLength = new IntHolder();
        if (!context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.CONS, 16, elemLength, false)) {
            throw new Asn1MissingRequiredException(buffer, "tbsCertificate");
        }
        tbsCertificate = new TBSCertificate();
        tbsCertificate.decode(buffer, true, 0);
        if (!context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.CONS, 16, elemLength, false)) {
            throw new Asn1MissingRequiredException(buffer, "signatureAlgorithm");
        }
        signatureAlgorithm = new AlgorithmIdentifier();
        signatureAlgorithm.decode(buffer, true, 0);
        if (!context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.PRIM, 3, elemLength, false)) {
            throw new Asn1MissingRequiredException(buffer, "signature");
        }
        signature = new Asn1BitString();
        signature.decode(buffer, true, 0);
        if (explicit && length == INDEFINITE_LENGTH) {
            matchTag(buffer, Asn1Tag.EOC);
        }
    }

    @Override
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
        if (tbsCertificate == null || signatureAlgorithm == null || signature == null) {
            throw new Asn1MissingRequiredException(tbsCertificate == null ? "tbsCertificate"
                    : signatureAlgorithm == null ? "signatureAlgorithm" : "signature");
        }
        int length = signature.encode(buffer, true);
        length += signatureAlgorithm.encode(buffer, true);
        length += tbsCertificate.encode(buffer, true);
        return explicit ? length + buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, length) : length;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Certificate && Objects.equals(tbsCertificate, ((Certificate) obj).tbsCertificate)
                && Objects.equals(signatureAlgorithm, ((Certificate) obj).signatureAlgorithm)
                && Objects.equals(signature, ((Certificate) obj).signature);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tbsCertificate, signatureAlgorithm, signature);
    }

    @Override
    public void print(PrintStream out, String name, int level) {
        printComponents(out, name, level, new String[] {"tbsCertificate", "signatureAlgorithm", "signature"},
                tbsCertificate, signatureAlgorithm, signature);
    }
}
