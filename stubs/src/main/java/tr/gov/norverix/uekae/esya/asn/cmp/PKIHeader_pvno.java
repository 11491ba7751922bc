package tr.gov.norverix.uekae.esya.asn.cmp;

import com.objsys.asn1j.runtime.Asn1Integer;

/** Stand-in for the library's pvno of PKIHeader: INTEGER { cmp1999(1), cmp2000(2) }. */
public class PKIHeader_pvno extends Asn1Integer {

    public PKIHeader_pvno() {
        super();
    }

    public PKIHeader_pvno(long value) {
        super(value);
    }
}
