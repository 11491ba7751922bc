package com.objsys.asn1j.runtime;

import java.math.BigInteger;

/** Stand-in for the ASN.1 runtime's INTEGER of any size. */
public class Asn1BigInteger extends Asn1Type {

    public BigInteger value;

    public Asn1BigInteger() {
    }

    public Asn1BigInteger(BigInteger value) {
        this.value = value;
    }

    @Override
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) {
        byte[] contents = readContents(buffer, explicit, implicitLength, Asn1Integer.TAG, false);
        if (contents.length == 0) {
            throw new Asn1InvalidLengthException();
        }
        value = new BigInteger(contents);
    }

    @Override
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) {
        return writeContents(buffer, explicit, value.toByteArray(), Asn1Integer.TAG);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Asn1BigInteger && java.util.Objects.equals(((Asn1BigInteger) obj).value, value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
