package tr.gov.norverix.uekae.esya.asn.x509;

import com.objsys.asn1j.runtime.Asn1Integer;

/** Stand-in for the library's x509 Version ::= INTEGER { v1(0), v2(1), v3(2) }. */
public class Version extends Asn1Integer {

    public Version() {
        super();
    }

    public Version(long value) {
        super(value);
    }
}
