package com.objsys.asn1j.runtime;

/** Stand-in for the ASN.1 runtime's T61String. */
public class Asn1T61String extends Asn1CharString {

    public static final Asn1Tag TAG = new Asn1Tag(Asn1Tag.UNIV, Asn1Tag.PRIM, 20);

    public Asn1T61String() {
        super(null);
    }

    public Asn1T61String(String value) {
        super(value);
    }

    @Override
    Asn1Tag getTag() {
        return TAG;
    }
}
