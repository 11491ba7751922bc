package com.objsys.asn1j.runtime;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the ASN.1 runtime's base of the 8-bit character string types: one character per octet, so
 * every encoding reads back to the same octets.
 */
public abstract class Asn1CharString extends Asn1Type {

    public String value;

    protected Asn1CharString(String value) {
        this.value = value;
    }

    abstract Asn1Tag getTag();

    /** Number of characters. */
    public int getLength() {
        return value.length();
    }

    @Override
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) {
        value = new String(readContents(buffer, explicit, implicitLength, getTag(), true), StandardCharsets.ISO_8859_1);
    }

    @Override
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) {
        return writeContents(buffer, explicit, value.getBytes(StandardCharsets.ISO_8859_1), getTag());
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == getClass() && java.util.Objects.equals(((Asn1CharString) obj).value, value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return value;
    }
}
