package tr.gov.norverix.uekae.esya.asn.x509;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;

import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in part of the library's ASN.1 types: a SEQUENCE OF its element type, elements in order, under the
 * SEQUENCE tag or the type's own tag.
 */
abstract class SequenceOf<T extends Asn1Type> extends Asn1Type {

    private final Asn1Tag tag;

    public T[] elements;

    SequenceOf(T[] elements) {
        this(Asn1Tag.SEQUENCE, elements);
    }

    SequenceOf(Asn1Tag tag, T[] elements) {
        this.tag = tag;
        this.elements = elements;
    }

    abstract T newElement();

    @Override
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
            throws Asn1Exception, IOException {
        int length = explicit ? matchTag(buffer, tag) : implicitLength;
        Asn1BerDecodeContext context = new Asn1BerDecodeContext(buffer, length);
        List<T> list = new ArrayList<>();
        while (!context.expired()) {
            T element = newElement();
            element.decode(buffer, true, 0);
            list.add(element);
        }
        if (explicit && length == INDEFINITE_LENGTH) {
            matchTag(buffer, Asn1Tag.EOC);
        }
        elements = list.toArray(Arrays.copyOf(elements, 0));
    }

    @Override
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
        int length = 0;
        for (int i = elements.length - 1; i >= 0; i--) {
            length += elements[i].encode(buffer, true);
        }
        return explicit ? length + buffer.encodeTagAndLength(tag, length) : length;
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == getClass() && Arrays.equals(elements, ((SequenceOf<?>) obj).elements);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(elements);
    }

    @Override
    public void print(PrintStream out, String name, int level) {
        indent(out, level);
        out.println(name + " {");
        for (int i = 0; i < elements.length; i++) {
            elements[i].print(out, "element" + i, level + 1);
        }
        indent(out, level);
        out.println("}");
    }
}
