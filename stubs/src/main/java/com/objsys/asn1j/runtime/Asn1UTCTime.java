package com.objsys.asn1j.runtime;

/** Stand-in for the ASN.1 runtime's UTCTime (YYMMDDHHMM[SS](Z|+-hhmm)). */
public class Asn1UTCTime extends Asn1Time {

    public static final Asn1Tag TAG = new Asn1Tag(Asn1Tag.UNIV, Asn1Tag.PRIM, 23);

    public Asn1UTCTime() {
        this(null);
    }

    public Asn1UTCTime(String value) {
        super(value, 2);
    }

    @Override
    Asn1Tag getTag() {
        return TAG;
    }
}
