package com.objsys.asn1j.runtime;

import java.util.Arrays;
import java.util.HexFormat;

/** Stand-in for the ASN.1 runtime's OCTET STRING (constructed BER encodings are joined on decoding). */
public class Asn1OctetString extends Asn1Type {

    public static final Asn1Tag TAG = new Asn1Tag(Asn1Tag.UNIV, Asn1Tag.PRIM, 4);

    public byte[] value;

    public Asn1OctetString() {
    }

    public Asn1OctetString(byte[] value) {
        this.value = value;
    }

    /** Number of octets. */
    public int getLength() {
        return value.length;
    }

    @Override
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) {
        value = readContents(buffer, explicit, implicitLength, TAG, true);
    }

    @Override
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) {
        return writeContents(buffer, explicit, value, TAG);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Asn1OctetString && Arrays.equals(((Asn1OctetString) obj).value, value);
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
