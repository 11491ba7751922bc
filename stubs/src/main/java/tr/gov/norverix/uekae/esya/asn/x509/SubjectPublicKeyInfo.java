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

/** Stand-in for the library's SubjectPublicKeyInfo ::= SEQUENCE { algorithm AlgorithmIdentifier, subjectPublicKey BIT STRING }. */
public class SubjectPublicKeyInfo extends Asn1Type {

    public AlgorithmIdentifier algorithm;
    public Asn1BitString subjectPublicKey;

    public SubjectPublicKeyInfo() {
    }

    public SubjectPublicKeyInfo(AlgorithmIdentifier algorithm, Asn1BitString subjectPublicKey) {
        this.algorithm = algorithm;
        this.subjectPublicKey = subjectPublicKey;
    }

    @Override
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
            throws Asn1Exception, IOException {
        int length = explicit ? matchTag(buffer, Asn1Tag.SEQUENCE) : implicitLength;
        Asn1BerDecodeContext context = new Asn1BerDecodeContext(buffer, length);
        IntHolder elemLength = new IntHolder();
        if (!context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.CONS, 16, elemLength, false)) {
            throw new Asn1MissingRequiredException(buffer, "algorithm");
        }
        algorithm = new AlgorithmIdentifier();
        algorithm.decode(buffer, true, 0);
        if (!context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.PRIM, 3, elemLength, false)) {
            throw new Asn1MissingRequiredException(buffer, "subjectPublicKey");
        }
        subjectPublicKey = new Asn1BitString();
        subjectPublicKey.decode(buffer, true, 0);
        if (explicit && length == INDEFINITE_LENGTH) {
            matchTag(buffer, Asn1Tag.EOC);
        }
    }

    @Override
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
        if (algorithm == null || subjectPublicKey == null) {
            throw new Asn1MissingRequiredException(algorithm == null ? "algorithm" : "subjectPublicKey");
        }
        int length = subjectPublicKey.encode(buffer, true);
        length += algorithm.encode(buffer, true);
        return explicit ? length + buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, length) : length;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof SubjectPublicKeyInfo && Objects.equals(algorithm, ((SubjectPublicKeyInfo) obj).algorithm)
                && Objects.equals(subjectPublicKey, ((SubjectPublicKeyInfo) obj).subjectPublicKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(algorithm, subjectPublicKey);
    }

    @Override
    public void print(PrintStream out, String name, int level) {
        printComponents(out, name, level, new String[] {"algorithm", "subjectPublicKey"}, algorithm, subjectPublicKey);
    }
}
