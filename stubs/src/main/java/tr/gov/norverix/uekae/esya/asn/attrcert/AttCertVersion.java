package tr.gov.norverix.uekae.esya.asn.attrcert;

import com.objsys.asn1j.runtime.Asn1Integer;

/** Stand-in for the library's AttCertVersion ::= INTEGER { v2(1) }. */
public class AttCertVersion extends Asn1Integer {

    public AttCertVersion() {
        super();
    }

    public AttCertVersion(long value) {
        super(value);
    }
}
