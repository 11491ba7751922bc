package tr.gov.norverix.uekae.esya.asn.attrcert;

import com.objsys.asn1j.runtime.Asn1OpenType;

/**
 * Stand-in for the library's AttCertIssuer ::= CHOICE { v1Form GeneralNames, v2Form [0] V2Form }; the generated
 * types only decode, encode and print it, so the chosen element is kept as its encoding.
 */
public class AttCertIssuer extends Asn1OpenType {
}
