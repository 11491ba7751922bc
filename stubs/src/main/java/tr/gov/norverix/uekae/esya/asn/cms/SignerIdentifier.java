package tr.gov.norverix.uekae.esya.asn.cms;

import com.objsys.asn1j.runtime.Asn1OpenType;

/**
 * Stand-in for the library's SignerIdentifier ::= CHOICE { issuerAndSerialNumber IssuerAndSerialNumber,
 * subjectKeyIdentifier [0] SubjectKeyIdentifier }; the generated types only decode, encode and print it, so the
 * chosen element is kept as its encoding.
 */
public class SignerIdentifier extends Asn1OpenType {
}
