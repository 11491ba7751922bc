package tr.gov.norverix.uekae.esya.asn.x509;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;
import com.objsys.asn1j.runtime.Asn1OpenType;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Objects;

/**
 * Stand-in for the library's AlgorithmIdentifier ::= SEQUENCE { algorithm OBJECT IDENTIFIER, parameters ANY
 * OPTIONAL }. The static flag members are the ones the generated x509 types call: the getters give the
 * non-null value that keeps those types on their normal path.
 */
public class AlgorithmIdentifier extends Asn1Type {

    private static final String[] FLAGS = new String[0];
    private static String[] flowFlags = FLAGS;

    public Asn1ObjectIdentifier algorithm;
    public Asn1OpenType parameters;

    public AlgorithmIdentifier() {
    }

    public AlgorithmIdentifier(Asn1ObjectIdentifier algorithm, Asn1OpenType parameters) {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    public static String[] getFlowFlags() {
        return flowFlags;
    }

    public static void setFlowFlags(String[] flags) {
        flowFlags = flags;
    }

    public static String[] getStateFlags() {
        return FLAGS;
    }

    public static String[] getFlags() {
        return FLAGS;
    }

    @Override
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
            throws Asn1Exception, IOException {
        int length = explicit ? matchTag(buffer, Asn1Tag.SEQUENCE) : implicitLength;
        algorithm = null;
        parameters = null;
        Asn1BerDecodeContext context = new Asn1BerDecodeContext(buffer, length);
        IntHolder elemLength = new IntHolder();
        if (!context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.PRIM, 6, elemLength, false)) {
            throw new Asn1MissingRequiredException(buffer, "algorithm");
        }
        algorithm = new Asn1ObjectIdentifier();
        algorithm.decode(buffer, true, elemLength.value);
        if (!context.expired()) {
            parameters = new Asn1OpenType();
            parameters.decode(buffer, true, 0);
        }
        if (explicit && length == INDEFINITE_LENGTH) {
            matchTag(buffer, Asn1Tag.EOC);
        }
    }

    @Override
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
        int length = parameters != null ? parameters.encode(buffer, true) : 0;
        if (algorithm == null) {
            throw new Asn1MissingRequiredException("algorithm");
        }
        length += algorithm.encode(buffer, true);
        return explicit ? length + buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, length) : length;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof AlgorithmIdentifier && Objects.equals(algorithm, ((AlgorithmIdentifier) obj).algorithm)
                && Objects.equals(parameters, ((AlgorithmIdentifier) obj).parameters);
    }

    @Override
    public int hashCode() {
        return Objects.hash(algorithm, parameters);
    }

    @Override
    public void print(PrintStream out, String name, int level) {
        printComponents(out, name, level, new String[] {"algorithm", "parameters"}, algorithm, parameters);
    }
}
