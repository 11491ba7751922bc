package tr.gov.norverix.uekae.esya.asn.pkixtsp;

import com.objsys.asn1j.runtime.Asn1Integer;

/** Stand-in for the library's version of TSTInfo: INTEGER { v1(1) }. */
public class TSTInfo_version extends Asn1Integer {

    public TSTInfo_version() {
        super();
    }

    public TSTInfo_version(long value) {
        super(value);
    }
}
