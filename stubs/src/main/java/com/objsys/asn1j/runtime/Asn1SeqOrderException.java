package com.objsys.asn1j.runtime;

/** Stand-in for the ASN.1 runtime's exception for SEQUENCE elements out of order. */
public class Asn1SeqOrderException extends Asn1Exception {

    public Asn1SeqOrderException() {
        super("SEQUENCE elements out of order");
    }
}
