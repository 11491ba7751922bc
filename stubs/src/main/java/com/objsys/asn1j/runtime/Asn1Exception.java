package com.objsys.asn1j.runtime;

/**
 * Stand-in for the ASN.1 runtime's base exception. Unchecked: the generated types catch and rethrow it
 * inside print(), which declares nothing.
 */
public class Asn1Exception extends RuntimeException {

    public Asn1Exception() {
        super();
    }

    public Asn1Exception(String message) {
        super(message);
    }
}
