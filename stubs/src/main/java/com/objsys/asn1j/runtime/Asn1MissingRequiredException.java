package com.objsys.asn1j.runtime;

/** Stand-in for the ASN.1 runtime's exception for a missing required element. */
public class Asn1MissingRequiredException extends Asn1Exception {

    public Asn1MissingRequiredException(String name) {
        super("missing required element " + name);
    }

    public Asn1MissingRequiredException(Asn1BerDecodeBuffer buffer, String name) {
        super("missing required element " + name + " at offset " + buffer.getByteCount());
    }

    public Asn1MissingRequiredException(Asn1BerDecodeBuffer buffer) {
        super("missing required element at offset " + buffer.getByteCount());
    }
}
