package com.objsys.asn1j.runtime;

/** Stand-in for the ASN.1 runtime's int out-parameter (receives an element's length). */
public class IntHolder {

    public int value;

    public IntHolder() {
    }
}
