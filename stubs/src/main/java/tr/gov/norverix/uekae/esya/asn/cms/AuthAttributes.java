package tr.gov.norverix.uekae.esya.asn.cms;

import com.objsys.asn1j.runtime.Asn1Tag;

import tr.gov.norverix.uekae.esya.asn.x509.EncodedComponents;

/** Stand-in for the library's AuthAttributes ::= SET SIZE (1..MAX) OF Attribute, held as its encoded components. */
public class AuthAttributes extends EncodedComponents {

    public AuthAttributes() {
        super(Asn1Tag.SET);
    }
}
