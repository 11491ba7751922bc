package com.objsys.asn1j.runtime;

/** Stand-in for the ASN.1 runtime's GeneralizedTime (YYYYMMDDHH[MM[SS]][.fff][Z|+-hhmm]). */
public class Asn1GeneralizedTime extends Asn1Time {

    public static final Asn1Tag TAG = new Asn1Tag(Asn1Tag.UNIV, Asn1Tag.PRIM, 24);

    public Asn1GeneralizedTime() {
        this(null);
    }

    /** The callers' DER flag: values are kept as they were given or read, so it changes nothing here. */
    public Asn1GeneralizedTime(boolean derRules) {
        this(null);
    }

    public Asn1GeneralizedTime(String value) {
        super(value, 4);
    }

    @Override
    Asn1Tag getTag() {
        return TAG;
    }
}
