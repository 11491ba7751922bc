package com.objsys.asn1j.runtime;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/** Stand-in for the ASN.1 runtime's OBJECT IDENTIFIER; value holds the arcs. */
public class Asn1ObjectIdentifier extends Asn1Type {

    public static final Asn1Tag TAG = new Asn1Tag(Asn1Tag.UNIV, Asn1Tag.PRIM, 6);

    public int[] value;

    public Asn1ObjectIdentifier() {
    }

    public Asn1ObjectIdentifier(int[] value) {
        this.value = value;
    }

    @Override
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) {
        byte[] contents = readContents(buffer, explicit, implicitLength, TAG, false);
        int[] arcs = new int[contents.length + 1];
        int count = 0;
        long arc = 0;
        for (int i = 0; i < contents.length; i++) {
            arc = (arc << 7) | (contents[i] & 0x7F);
            if (arc > Integer.MAX_VALUE) {
                throw new Asn1Exception("OBJECT IDENTIFIER arc too large");
            }
            if ((contents[i] & 0x80) != 0) {
                continue;
            }
            if (count == 0) {
                int first = (int) Math.min(arc / 40, 2);
                arcs[count++] = first;
                arc -= first * 40L;
            }
            arcs[count++] = (int) arc;
            arc = 0;
        }
        if (count < 2 || (contents[contents.length - 1] & 0x80) != 0) {
            throw new Asn1InvalidLengthException();
        }
        value = Arrays.copyOf(arcs, count);
    }

    @Override
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) {
        if (value == null || value.length < 2) {
            throw new Asn1Exception("OBJECT IDENTIFIER needs two arcs at least");
        }
        ByteArrayOutputStream contents = new ByteArrayOutputStream();
        for (int i = 1; i < value.length; i++) {
            long arc = i == 1 ? value[0] * 40L + value[1] : value[i];
            for (int shift = (63 - Long.numberOfLeadingZeros(arc | 1)) / 7 * 7; shift > 0; shift -= 7) {
                contents.write((int) (0x80 | (arc >>> shift) & 0x7F));
            }
            contents.write((int) (arc & 0x7F));
        }
        return writeContents(buffer, explicit, contents.toByteArray(), TAG);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Asn1ObjectIdentifier && Arrays.equals(((Asn1ObjectIdentifier) obj).value, value);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(value);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (int arc : value) {
            text.append(text.length() == 0 ? "" : ".").append(arc);
        }
        return text.toString();
    }
}
