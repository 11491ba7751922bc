package tr.gov.norverix.uekae.esya.asn.x509;

import com.objsys.asn1j.runtime.Asn1PrintableString;

/** Stand-in for the library's OrganizationalUnitNames ::= SEQUENCE SIZE (1..4) OF OrganizationalUnitName (a PrintableString). */
public class OrganizationalUnitNames extends SequenceOf<Asn1PrintableString> {

    public OrganizationalUnitNames() {
        super(new Asn1PrintableString[0]);
    }

    public OrganizationalUnitNames(Asn1PrintableString[] elements) {
        super(elements);
    }

    @Override
    Asn1PrintableString newElement() {
        return new Asn1PrintableString();
    }
}
