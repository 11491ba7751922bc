package com.objsys.asn1j.runtime;

/** Stand-in for the ASN.1 runtime's exception for an element that does not belong to the SET. */
public class Asn1NotInSetException extends Asn1Exception {

    public Asn1NotInSetException(Asn1BerDecodeBuffer buffer, Asn1Tag tag) {
        super("element " + tag + " not in SET at offset " + buffer.getByteCount());
    }
}
