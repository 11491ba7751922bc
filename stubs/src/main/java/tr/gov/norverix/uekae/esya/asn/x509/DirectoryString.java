package tr.gov.norverix.uekae.esya.asn.x509;

import com.objsys.asn1j.runtime.Asn1OpenType;

/**
 * Stand-in for the library's DirectoryString ::= CHOICE { teletexString, printableString, universalString,
 * utf8String, bmpString }. The generated types only decode, encode and print it, so the chosen string is
 * kept as its encoding.
 */
public class DirectoryString extends Asn1OpenType {
}
