package com.objsys.asn1j.runtime;

/** Stand-in for the ASN.1 runtime's exception for a value outside its size constraint. */
public class Asn1ConsVioException extends Asn1Exception {

    public Asn1ConsVioException(String name, int value) {
        super("constraint violated: " + name + " = " + value);
    }
}
