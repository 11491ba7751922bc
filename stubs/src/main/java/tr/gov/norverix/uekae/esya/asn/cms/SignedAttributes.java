package tr.gov.norverix.uekae.esya.asn.cms;

import com.objsys.asn1j.runtime.Asn1Tag;

import tr.gov.norverix.uekae.esya.asn.x509.EncodedComponents;

/** Stand-in for the library's SignedAttributes ::= SET SIZE (1..MAX) OF Attribute, held as its encoded components. */
public class SignedAttributes extends EncodedComponents {

    public SignedAttributes() {
        super(Asn1Tag.SET);
    }
}
