package tr.gov.norverix.uekae.esya.asn.cvc;

import tr.gov.norverix.uekae.esya.api.asn.BaseASNWrapper;

/**
 * Stand-in for the flag statics of the library's NonSelfDescCVCwithHeader that the generated cvc types call: their
 * values keep those types on their normal path.
 */
public class NonSelfDescCVCwithHeader {

    private static BaseASNWrapper<?>[] wrappers;

    public static BaseASNWrapper<?>[] getWrappers() {
        return wrappers;
    }

    public static void setWrappers(BaseASNWrapper<?>[] aWrappers) {
        wrappers = aWrappers;
    }
}
