package tr.gov.norverix.uekae.esya.asn.x509;

import com.objsys.asn1j.runtime.Asn1OpenType;
import com.objsys.asn1j.runtime.Asn1Tag;

/**
 * Stand-in part of the library's ASN.1 types: a constructed type (SEQUENCE, SET or one with a tag of its own)
 * that the generated types only construct, decode, encode and print, held as its components, each kept as
 * its encoding.
 */
public abstract class EncodedComponents extends SequenceOf<Asn1OpenType> {

    protected EncodedComponents(Asn1Tag tag) {
        super(tag, new Asn1OpenType[0]);
    }

    @Override
    Asn1OpenType newElement() {
        return new Asn1OpenType();
    }
}
