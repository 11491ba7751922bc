package tr.gov.norverix.uekae.esya.asn.x509;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1OpenType;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Objects;

/**
 * Stand-in for the library's Name ::= CHOICE { rdnSequence RDNSequence }. The RDNSequence is kept as its
 * encoding; the name wrapper reads its attributes from that encoding.
 */
public class Name extends Asn1Type {

    public Asn1OpenType rdnSequence;

    public Name() {
    }

    public Name(Asn1OpenType rdnSequence) {
        this.rdnSequence = rdnSequence;
    }

    /** A CHOICE has no tag of its own: the chosen element is read whole, explicit or not. */
    @Override
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
            throws Asn1Exception, IOException {
        Asn1Tag tag = buffer.peekTag();
        if (!tag.equals(Asn1Tag.SEQUENCE)) {
            throw new Asn1Exception("Name: no CHOICE element has tag " + tag + " at offset " + buffer.getByteCount());
        }
        rdnSequence = new Asn1OpenType();
        rdnSequence.decode(buffer, true, 0);
    }

    @Override
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
        if (rdnSequence == null) {
            throw new Asn1Exception("Name: no CHOICE element set");
        }
        return rdnSequence.encode(buffer, true);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Name && Objects.equals(rdnSequence, ((Name) obj).rdnSequence);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(rdnSequence);
    }

    @Override
    public void print(PrintStream out, String name, int level) {
        if (rdnSequence != null) {
            rdnSequence.print(out, name, level);
        }
    }
}
