package tr.gov.norverix.uekae.esya.asn.pkixtsp;

import com.objsys.asn1j.runtime.Asn1Tag;

import tr.gov.norverix.uekae.esya.asn.x509.EncodedComponents;

/**
 * Stand-in for the library's Accuracy ::= SEQUENCE { seconds INTEGER OPTIONAL, millis [0] INTEGER OPTIONAL, micros
 * [1] INTEGER OPTIONAL }, held as its encoded components.
 */
public class Accuracy extends EncodedComponents {

    public Accuracy() {
        super(Asn1Tag.SEQUENCE);
    }
}
