package tr.gov.norverix.uekae.esya.asn.x509;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1CharString;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1NumericString;
import com.objsys.asn1j.runtime.Asn1PrintableString;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Objects;

/**
 * Stand-in part of the library's x509 types: the CHOICE { NumericString, PrintableString } of CountryName,
 * AdministrationDomainName and PrivateDomainName, with the explicit tag around it where the type has one.
 */
abstract class StringChoice extends Asn1Type {

    private final Asn1Tag tag;

    /** The chosen element: an Asn1NumericString or an Asn1PrintableString. */
    public Asn1CharString element;

    StringChoice(Asn1Tag tag, Asn1CharString element) {
        this.tag = tag;
        this.element = element;
    }

    @Override
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
            throws Asn1Exception, IOException {
        boolean tagged = tag != null && explicit;
        int length = tagged ? matchTag(buffer, tag) : implicitLength;
        Asn1Tag next = buffer.peekTag();
        if (next.equals(Asn1NumericString.TAG)) {
            element = new Asn1NumericString();
        } else if (next.equals(Asn1PrintableString.TAG)) {
            element = new Asn1PrintableString();
        } else {
            throw new Asn1Exception(getClass().getSimpleName() + ": no CHOICE element has tag " + next);
        }
        element.decode(buffer, true, 0);
        if (tagged && length == INDEFINITE_LENGTH) {
            matchTag(buffer, Asn1Tag.EOC);
        }
    }

    @Override
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
        if (element == null) {
            throw new Asn1Exception(getClass().getSimpleName() + ": no CHOICE element set");
        }
        int length = element.encode(buffer, true);
        return tag != null && explicit ? length + buffer.encodeTagAndLength(tag, length) : length;
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == getClass() && Objects.equals(element, ((StringChoice) obj).element);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(element);
    }

    @Override
    public void print(PrintStream out, String name, int level) {
        if (element != null) {
            element.print(out, name, level);
        }
    }
}
