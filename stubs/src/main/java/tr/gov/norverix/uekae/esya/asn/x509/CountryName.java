package tr.gov.norverix.uekae.esya.asn.x509;

import com.objsys.asn1j.runtime.Asn1NumericString;
import com.objsys.asn1j.runtime.Asn1PrintableString;
import com.objsys.asn1j.runtime.Asn1Tag;

/** Stand-in for the library's CountryName ::= [APPLICATION 1] CHOICE { x121-dcc-code NumericString, iso-3166-alpha2-code PrintableString }. */
public class CountryName extends StringChoice {

    public static final Asn1Tag TAG = new Asn1Tag(Asn1Tag.APPL, Asn1Tag.CONS, 1);

    public CountryName() {
        super(TAG, null);
    }

    public CountryName(Asn1NumericString element) {
        super(TAG, element);
    }

    public CountryName(Asn1PrintableString element) {
        super(TAG, element);
    }
}
