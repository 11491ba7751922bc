package tr.gov.norverix.uekae.esya.asn.x509;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Boolean;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Objects;

/**
 * Stand-in for the library's Extension ::= SEQUENCE { extnID OBJECT IDENTIFIER, critical BOOLEAN DEFAULT FALSE,
 * extnValue OCTET STRING }; critical is left out of the encoding at its default, as DER wants.
 */
public class Extension extends Asn1Type {

    public Asn1ObjectIdentifier extnID;
    public Asn1Boolean critical;
    public Asn1OctetString extnValue;

    public Extension() {
        critical = new Asn1Boolean(false);
    }

    public Extension(Asn1ObjectIdentifier extnID, Asn1Boolean critical, Asn1OctetString extnValue) {
        this.extnID = extnID;
        this.critical = critical;
        this.extnValue = extnValue;
    }

    @Override
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
            throws Asn1Exception, IOException {
        int length = explicit ? matchTag(buffer, Asn1Tag.SEQUENCE) : implicitLength;
        Asn1BerDecodeContext context = new Asn1BerDecodeContext(buffer, length);
        IntHolder elemLength = new IntHolder();
        if (!context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.PRIM, 6, elemLength, false)) {
            throw new Asn1MissingRequiredException(buffer, "extnID");
        }
        extnID = new Asn1ObjectIdentifier();
        extnID.decode(buffer, true, 0);
        critical = new Asn1Boolean(false);
        if (context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.PRIM, 1, elemLength, false)) {
            critical.decode(buffer, true, 0);
        }
        if (!context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.PRIM, 4, elemLength, false)
                && !context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.CONS, 4, elemLength, false)) {
            throw new Asn1MissingRequiredException(buffer, "extnValue");
        }
        extnValue = new Asn1OctetString();
        extnValue.decode(buffer, true, 0);
        if (explicit && length == INDEFINITE_LENGTH) {
            matchTag(buffer, Asn1Tag.EOC);
        }
    }

    @Override
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
        if (extnID == null || extnValue == null) {
            throw new Asn1MissingRequiredException(extnID == null ? "extnID" : "extnValue");
        }
        int length = extnValue.encode(buffer, true);
        if (critical != null && !critical.equals(false)) {
            length += critical.encode(buffer, true);
        }
        length += extnID.encode(buffer, true);
        return explicit ? length + buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, length) : length;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Extension && Objects.equals(extnID, ((Extension) obj).extnID)
                && Objects.equals(critical, ((Extension) obj).critical)
                && Objects.equals(extnValue, ((Extension) obj).extnValue);
    }

    @Override
    public int hashCode() {
        return Objects.hash(extnID, critical, extnValue);
    }

    @Override
    public void print(PrintStream out, String name, int level) {
        printComponents(out, name, level, new String[] {"extnID", "critical", "extnValue"},
                extnID, critical, extnValue);
    }
}
