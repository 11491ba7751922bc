package tr.gov.norverix.uekae.esya.asn.cmp;

import com.objsys.asn1j.runtime.Asn1OpenType;

/**
 * Stand-in for the library's PKIBody ::= CHOICE { ir [0], ip [1], ..., pollRep [26], certReqAnn [27] }; the
 * generated types only decode, encode and print it, so the chosen element is kept as its encoding.
 */
public class PKIBody extends Asn1OpenType {
}
