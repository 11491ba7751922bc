package tr.gov.norverix.uekae.esya.asn.x509;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Objects;

/** Stand-in for the library's Validity ::= SEQUENCE { notBefore Time, notAfter Time }. */
public class Validity extends Asn1Type {

    public Time notBefore;
    public Time notAfter;

    public Validity() {
    }

    public Validity(Time notBefore, Time notAfter) {
        this.notBefore = notBefore;
        this.notAfter = notAfter;
    }

    @Override
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
            throws Asn1Exception, IOException {
        int length = explicit ? matchTag(buffer, Asn1Tag.SEQUENCE) : implicitLength;
        Asn1BerDecodeContext context = new Asn1BerDecodeContext(buffer, length);
        notBefore = decodeTime(buffer, context, "notBefore");
        notAfter = decodeTime(buffer, context, "notAfter");
        if (explicit && length == INDEFINITE_LENGTH) {
            matchTag(buffer, Asn1Tag.EOC);
        }
    }

    private static Time decodeTime(Asn1BerDecodeBuffer buffer, Asn1BerDecodeContext context, String name)
            throws IOException {
        if (context.expired()) {
            throw new Asn1MissingRequiredException(buffer, name);
        }
        Time time = new Time();
        time.decode(buffer, true, 0);
        return time;
    }

    @Override
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
        if (notBefore == null || notAfter == null) {
            throw new Asn1MissingRequiredException(notBefore == null ? "notBefore" : "notAfter");
        }
        int length = notAfter.encode(buffer, true);
        length += notBefore.encode(buffer, true);
        return explicit ? length + buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, length) : length;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Validity && Objects.equals(notBefore, ((Validity) obj).notBefore)
                && Objects.equals(notAfter, ((Validity) obj).notAfter);
    }

    @Override
    public int hashCode() {
        return Objects.hash(notBefore, notAfter);
    }

    @Override
    public void print(PrintStream out, String name, int level) {
        printComponents(out, name, level, new String[] {"notBefore", "notAfter"}, notBefore, notAfter);
    }
}
