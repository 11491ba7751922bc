package tr.gov.norverix.uekae.esya.asn.x509;

import com.objsys.asn1j.runtime.Asn1NumericString;
import com.objsys.asn1j.runtime.Asn1PrintableString;
import com.objsys.asn1j.runtime.Asn1Tag;

/** Stand-in for the library's AdministrationDomainName ::= [APPLICATION 2] CHOICE { numeric NumericString, printable PrintableString }. */
public class AdministrationDomainName extends StringChoice {

    public static final Asn1Tag TAG = new Asn1Tag(Asn1Tag.APPL, Asn1Tag.CONS, 2);

    public AdministrationDomainName() {
        super(TAG, null);
    }

    public AdministrationDomainName(Asn1NumericString element) {
        super(TAG, element);
    }

    public AdministrationDomainName(Asn1PrintableString element) {
        super(TAG, element);
    }
}
