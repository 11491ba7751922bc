package tr.gov.norverix.uekae.esya.api.common.bundle.cert;

import java.util.Map;

/** Stand-in for the library's message bundle of certificate validation: the check names its checks show. */
public final class CertI18n {

    public static final String SIL_NAME_KONTROLU = "SIL_NAME_KONTROLU";
    public static final String SILDEN_IPTAL_KONTROLU = "SILDEN_IPTAL_KONTROLU";

    private static final Map<String, String> MESSAGES = Map.of(
            SIL_NAME_KONTROLU, "SİL İsim Kontrolü",
            SILDEN_IPTAL_KONTROLU, "SİL'den İptal Kontrolü");

    private CertI18n() {
    }

    /** The message of the given key; an unknown key is given back as it is. */
    public static String message(String aKey) {
        return MESSAGES.getOrDefault(aKey, aKey);
    }
}
