package com.objsys.asn1j.runtime;

/** Stand-in for the ASN.1 runtime's PrintableString. */
public class Asn1PrintableString extends Asn1CharString {

    public static final Asn1Tag TAG = new Asn1Tag(Asn1Tag.UNIV, Asn1Tag.PRIM, 19);

    public Asn1PrintableString() {
        super(null);
    }

    public Asn1PrintableString(String value) {
        super(value);
    }

    @Override
    Asn1Tag getTag() {
        return TAG;
    }
}
