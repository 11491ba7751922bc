package com.objsys.asn1j.runtime;

/** Stand-in for the ASN.1 runtime's exception for a SET element that occurs twice. */
public class Asn1SetDuplicateException extends Asn1Exception {

    public Asn1SetDuplicateException(Asn1BerDecodeBuffer buffer, Asn1Tag tag) {
        super("duplicate SET element " + tag + " at offset " + buffer.getByteCount());
    }
}
