package com.objsys.asn1j.runtime;

/** Stand-in for the ASN.1 runtime's NumericString. */
public class Asn1NumericString extends Asn1CharString {

    public static final Asn1Tag TAG = new Asn1Tag(Asn1Tag.UNIV, Asn1Tag.PRIM, 18);

    public Asn1NumericString() {
        super(null);
    }

    public Asn1NumericString(String value) {
        super(value);
    }

    @Override
    Asn1Tag getTag() {
        return TAG;
    }
}
