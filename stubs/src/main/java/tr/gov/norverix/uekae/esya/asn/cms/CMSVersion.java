package tr.gov.norverix.uekae.esya.asn.cms;

import com.objsys.asn1j.runtime.Asn1Integer;

/**
 * Stand-in for the library's CMSVersion ::= INTEGER, with the flag statics the generated cms types call: their
 * values keep those types on their normal path; setFlag is reached only without a BaseASNWrapper marker.
 */
public class CMSVersion extends Asn1Integer {

    private static int flag;

    public static int decodeMode() {
        return 0;
    }

    public static int encodeMode() {
        return 1;
    }

    public static int getCheckFlag() {
        return flag == 0 ? 1 : 0;
    }

    public static int getFlag() {
        return flag;
    }

    public static void setFlag(int aFlag) {
        flag = aFlag;
    }

    public CMSVersion() {
        super();
    }

    public CMSVersion(long value) {
        super(value);
    }
}
