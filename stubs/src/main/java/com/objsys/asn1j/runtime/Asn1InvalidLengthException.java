package com.objsys.asn1j.runtime;

/** Stand-in for the ASN.1 runtime's exception for an element whose length differs from the one announced. */
public class Asn1InvalidLengthException extends Asn1Exception {

    public Asn1InvalidLengthException() {
        super("invalid length");
    }
}
