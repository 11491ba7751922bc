package tr.gov.norverix.uekae.esya.asn.x509;

import com.objsys.asn1j.runtime.Asn1NumericString;
import com.objsys.asn1j.runtime.Asn1PrintableString;

/** Stand-in for the library's PrivateDomainName ::= CHOICE { numeric NumericString, printable PrintableString }. */
public class PrivateDomainName extends StringChoice {

    public PrivateDomainName() {
        super(null, null);
    }

    public PrivateDomainName(Asn1NumericString element) {
        super(null, element);
    }

    public PrivateDomainName(Asn1PrintableString element) {
        super(null, element);
    }
}
