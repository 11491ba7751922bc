package tr.gov.norverix.uekae.esya.api.cmssignature.bundle;

/** Stand-in for the library's CAdES message bundle; it holds no texts and gives each key's name. */
public final class CMSSignatureI18n {

    private CMSSignatureI18n() {
    }

    public static String getMsg(E_KEYS aKey) {
        return aKey.name();
    }
}
