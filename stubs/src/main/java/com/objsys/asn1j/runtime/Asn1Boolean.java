package com.objsys.asn1j.runtime;

/** Stand-in for the ASN.1 runtime's BOOLEAN. */
public class Asn1Boolean extends Asn1Type {

    public static final Asn1Tag TAG = new Asn1Tag(Asn1Tag.UNIV, Asn1Tag.PRIM, 1);

    public boolean value;

    public Asn1Boolean() {
    }

    public Asn1Boolean(boolean value) {
        this.value = value;
    }

    @Override
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) {
        byte[] contents = readContents(buffer, explicit, implicitLength, TAG, false);
        if (contents.length != 1) {
            throw new Asn1InvalidLengthException();
        }
        value = contents[0] != 0;
    }

    @Override
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) {
        return writeContents(buffer, explicit, new byte[] {(byte) (value ? 0xFF : 0)}, TAG);
    }

    public boolean equals(boolean value) {
        return this.value == value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Asn1Boolean && ((Asn1Boolean) obj).value == value;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
