package com.objsys.asn1j.runtime;

import java.math.BigInteger;

/** Stand-in for the ASN.1 runtime's INTEGER that fits a long. */
public class Asn1Integer extends Asn1Type {

    public static final Asn1Tag TAG = new Asn1Tag(Asn1Tag.UNIV, Asn1Tag.PRIM, 2);

    public long value;

    public Asn1Integer() {
    }

    public Asn1Integer(long value) {
        this.value = value;
    }

    @Override
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) {
        byte[] contents = readContents(buffer, explicit, implicitLength, TAG, false);
        if (contents.length == 0) {
            throw new Asn1InvalidLengthException();
        }
        if (contents.length > 8) {
            throw new Asn1Exception("INTEGER too large for a long");
        }
        value = new BigInteger(contents).longValue();
    }

    @Override
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) {
        return writeContents(buffer, explicit, BigInteger.valueOf(value).toByteArray(), TAG);
    }

    public boolean equals(long value) {
        return this.value == value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Asn1Integer && ((Asn1Integer) obj).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
