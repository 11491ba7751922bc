package com.objsys.asn1j.runtime;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

/**
 * Stand-in for the ASN.1 runtime's base of all types. decode(buffer, true, _) reads the type's own tag and
 * length first; decode(buffer, false, length) starts at the contents (length -9999 = indefinite).
 * encode(buffer, true) writes the contents and then the tag and length in front; encode(buffer, false) only
 * the contents. Both return or take byte counts.
 */
public abstract class Asn1Type {

    /** The length that stands for an indefinite-length encoding. */
    public static final int INDEFINITE_LENGTH = -9999;

    public abstract void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
            throws Asn1Exception, IOException;

    public abstract int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception;

    /** Prints "name = value" at the given indentation; constructed types print their elements. */
    public void print(PrintStream out, String name, int level) {
        indent(out, level);
        out.println(name + " = " + this);
    }

    /** Reads a tag and length; the tag must be the expected one. Returns the length or -9999. */
    public int matchTag(Asn1BerDecodeBuffer buffer, Asn1Tag expected) {
        int offset = buffer.getByteCount();
        Asn1Tag tag = new Asn1Tag();
        int length = buffer.decodeTagAndLength(tag);
        if (!tag.equals(expected)) {
            throw new Asn1Exception("expected tag " + expected + ", found " + tag + " at offset " + offset);
        }
        return length;
    }

    /** Prints "name {", then each component that is set, under its name one level deeper, then "}". */
    protected void printComponents(PrintStream out, String name, int level, String[] names, Asn1Type... components) {
        indent(out, level);
        out.println(name + " {");
        for (int i = 0; i < components.length; i++) {
            if (components[i] != null) {
                components[i].print(out, names[i], level + 1);
            }
        }
        indent(out, level);
        out.println("}");
    }

    protected void indent(PrintStream out, int level) {
        for (int i = 0; i < level; i++) {
            out.print("   ");
        }
    }

    /**
     * Reads the contents of a universal type: after its own tag when explicit, else for the given length.
     * Where segmented is set, a constructed encoding (OCTET STRING segments) is joined.
     */
    static byte[] readContents(Asn1BerDecodeBuffer buffer, boolean explicit, int length, Asn1Tag type,
                               boolean segmented) {
        boolean constructed = length == INDEFINITE_LENGTH;
        if (explicit) {
            int offset = buffer.getByteCount();
            Asn1Tag tag = new Asn1Tag();
            length = buffer.decodeTagAndLength(tag);
            constructed = tag.form == Asn1Tag.CONS;
            if (tag.tagClass != type.tagClass || tag.number != type.number || (constructed && !segmented)) {
                throw new Asn1Exception("expected tag " + type + ", found " + tag + " at offset " + offset);
            }
        }
        if (!constructed) {
            return buffer.readBytes(length);
        }
        if (!segmented) {
            throw new Asn1Exception("constructed encoding of " + type + " at offset " + buffer.getByteCount());
        }
        ByteArrayOutputStream contents = new ByteArrayOutputStream();
        Asn1BerDecodeContext context = new Asn1BerDecodeContext(buffer, length);
        while (!context.expired()) {
            contents.writeBytes(readContents(buffer, true, 0, Asn1OctetString.TAG, true));
        }
        if (length == INDEFINITE_LENGTH) {
            buffer.readBytes(2);
        }
        return contents.toByteArray();
    }

    /** Writes the contents of a universal type and, when explicit, its tag and length in front. */
    static int writeContents(Asn1BerEncodeBuffer buffer, boolean explicit, byte[] contents, Asn1Tag type) {
        int count = buffer.copy(contents);
        return explicit ? count + buffer.encodeTagAndLength(type, count) : count;
    }

    /** Called by the generated types' static initializers; this runtime asks for no licence key. */
    protected static void setKey(Object key) {
    }
}
