package com.objsys.asn1j.runtime;

import java.util.Arrays;
import java.util.HexFormat;

/** Stand-in for the ASN.1 runtime's BIT STRING: numbits bits, first bit in the high bit of value[0]. */
public class Asn1BitString extends Asn1Type {

    public static final Asn1Tag TAG = new Asn1Tag(Asn1Tag.UNIV, Asn1Tag.PRIM, 3);

    public int numbits;
    public byte[] value;

    public Asn1BitString() {
    }

    public Asn1BitString(int numbits, byte[] value) {
        this.numbits = numbits;
        this.value = value;
    }

    @Override
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) {
        byte[] contents = readContents(buffer, explicit, implicitLength, TAG, false);
        if (contents.length == 0 || contents[0] < 0 || contents[0] > 7 || (contents.length == 1 && contents[0] != 0)) {
            throw new Asn1InvalidLengthException();
        }
        numbits = (contents.length - 1) * 8 - contents[0];
        value = Arrays.copyOfRange(contents, 1, contents.length);
    }

    @Override
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) {
        int octets = (numbits + 7) / 8;
        byte[] contents = new byte[octets + 1];
        contents[0] = (byte) (octets * 8 - numbits);
        System.arraycopy(value, 0, contents, 1, octets);
        return writeContents(buffer, explicit, contents, TAG);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Asn1BitString && ((Asn1BitString) obj).numbits == numbits
                && Arrays.equals(((Asn1BitString) obj).value, value);
    }

    @Override
    public int hashCode() {
        return 31 * numbits + Arrays.hashCode(value);
    }

    @Override
    public String toString() {
        return numbits + " bits " + (value == null ? "null" : HexFormat.of().formatHex(value));
    }
}
