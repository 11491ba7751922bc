package com.objsys.asn1j.runtime;

import java.util.Arrays;
import java.util.HexFormat;

/**
 * Stand-in for the ASN.1 runtime's open type (ANY): value holds one complete encoded element, tag and length
 * included, which is read and written as it is.
 */
public class Asn1OpenType extends Asn1Type {

    public byte[] value;

    public Asn1OpenType() {
    }

    public Asn1OpenType(byte[] value) {
        this.value = value;
    }

    /** Reads the next complete element; an open type has no tag of its own, so explicit and length are unused. */
    @Override
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) {
        value = buffer.readElement();
    }

    @Override
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) {
        return buffer.copy(value);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Asn1OpenType && Arrays.equals(((Asn1OpenType) obj).value, value);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(value);
    }

    @Override
    public String toString() {
        return value == null ? "null" : HexFormat.of().formatHex(value);
    }
}
