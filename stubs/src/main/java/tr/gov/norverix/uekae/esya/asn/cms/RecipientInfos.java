package tr.gov.norverix.uekae.esya.asn.cms;

import com.objsys.asn1j.runtime.Asn1Tag;

import tr.gov.norverix.uekae.esya.asn.x509.EncodedComponents;

/** Stand-in for the library's RecipientInfos ::= SET SIZE (1..MAX) OF RecipientInfo, held as its encoded components. */
public class RecipientInfos extends EncodedComponents {

    public RecipientInfos() {
        super(Asn1Tag.SET);
    }
}
