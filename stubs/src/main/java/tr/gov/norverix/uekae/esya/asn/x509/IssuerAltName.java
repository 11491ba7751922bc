package tr.gov.norverix.uekae.esya.asn.x509;

/** Stand-in for the library's IssuerAltName ::= GeneralNames (the issuer alternative name extension's value). */
public class IssuerAltName extends GeneralNames {

    public IssuerAltName() {
        super();
    }
}
