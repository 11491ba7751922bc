package tr.gov.norverix.uekae.esya.api.asn.sun.security.x509;

import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;
import com.objsys.asn1j.runtime.Asn1OpenType;

import java.util.Arrays;

import org.bouncycastle.operator.DefaultDigestAlgorithmIdentifierFinder;

import tr.gov.norverix.uekae.esya.asn.x509.AlgorithmIdentifier;

/**
 * Stand-in for the library's algorithm identifier of a named (digest) algorithm. The name is looked up with
 * BouncyCastle's digest finder; the encoding carries NULL parameters, as the JDK's AlgorithmId writes them.
 */
public class AlgorithmId {

    private static final byte[] NULL = {0x05, 0x00};

    private final int[] oid;

    private AlgorithmId(int[] oid) {
        this.oid = oid;
    }

    /** The algorithm of the given name, e.g. "SHA-256"; an unknown name raises IllegalArgumentException. */
    public static AlgorithmId get(String name) {
        String dotted = new DefaultDigestAlgorithmIdentifierFinder().find(name).getAlgorithm().getId();
        return new AlgorithmId(Arrays.stream(dotted.split("\\.")).mapToInt(Integer::parseInt).toArray());
    }

    /** The DER encoding of AlgorithmIdentifier { algorithm, NULL }. */
    public byte[] encode() {
        Asn1BerEncodeBuffer buffer = new Asn1BerEncodeBuffer();
        new AlgorithmIdentifier(new Asn1ObjectIdentifier(oid), new Asn1OpenType(NULL)).encode(buffer, true);
        return buffer.getMsgCopy();
    }
}
