package com.objsys.asn1j.runtime;

/**
 * Stand-in for the ASN.1 runtime's tag: class and form are the bit values of the identifier octet
 * (class UNIV 0, APPL 0x40, CTXT 0x80; form PRIM 0, CONS 0x20), the number may be 31 or more.
 */
public class Asn1Tag {

    public static final short UNIV = 0;
    public static final short APPL = 0x40;
    public static final short CTXT = 0x80;
    public static final short PRIM = 0;
    public static final short CONS = 0x20;

    public static final Asn1Tag EOC = new Asn1Tag(UNIV, PRIM, 0);
    public static final Asn1Tag SEQUENCE = new Asn1Tag(UNIV, CONS, 16);
    public static final Asn1Tag SET = new Asn1Tag(UNIV, CONS, 17);

    public short tagClass;
    public short form;
    public int number;

    /** An empty tag, to be filled by {@link Asn1BerDecodeBuffer#decodeTagAndLength(Asn1Tag)}. */
    public Asn1Tag() {
    }

    public Asn1Tag(short tagClass, short form, int number) {
        this.tagClass = tagClass;
        this.form = form;
        this.number = number;
    }

    public boolean equals(short tagClass, short form, int number) {
        return this.tagClass == tagClass && this.form == form && this.number == number;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Asn1Tag && ((Asn1Tag) obj).equals(tagClass, form, number);
    }

    @Override
    public int hashCode() {
        return (tagClass | form) * 31 + number;
    }

    @Override
    public String toString() {
        String[] classes = {"UNIVERSAL", "APPLICATION", "CONTEXT", "PRIVATE"};
        return "[" + classes[tagClass >> 6] + " " + number + (form == CONS ? " CONS]" : " PRIM]");
    }
}
