package com.objsys.asn1j.runtime;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ASN.1 runtime's decode context: the body of one SEQUENCE or SET, of a definite length or
 * (-9999) up to its end-of-contents octets. Elements are matched only inside the body.
 */
public class Asn1BerDecodeContext {

    private final Asn1BerDecodeBuffer buffer;
    private final int start;
    private final int length;
    private final List<Asn1Tag> decodedTags = new ArrayList<>();

    public Asn1BerDecodeContext(Asn1BerDecodeBuffer buffer, int length) {
        this.buffer = buffer;
        this.start = buffer.getByteCount();
        this.length = length;
    }

    /** True when the body is used up (for an indefinite length: at its end-of-contents octets). */
    public boolean expired() {
        if (length == Asn1Type.INDEFINITE_LENGTH) {
            return buffer.atEndOfContents();
        }
        return buffer.getByteCount() - start >= length;
    }

    /**
     * Tests whether the next element of the body has the given tag. On a match with advance set, its tag and
     * length are consumed and the length goes to elemLength; without advance the buffer stays at the tag.
     */
    public boolean matchElemTag(short tagClass, short form, int number, IntHolder elemLength, boolean advance) {
        if (expired()) {
            return false;
        }
        Asn1Tag tag = buffer.peekTag();
        if (!tag.equals(tagClass, form, number)) {
            return false;
        }
        if (advance) {
            elemLength.value = buffer.decodeTagAndLength(tag);
        }
        return true;
    }

    public boolean hasDecoded(Asn1Tag tag) {
        return decodedTags.contains(tag);
    }

    /** Records a SET element's tag; a copy is kept, since callers reuse one tag object. */
    public void addTag(Asn1Tag tag) {
        decodedTags.add(new Asn1Tag(tag.tagClass, tag.form, tag.number));
    }
}
