package tr.gov.norverix.uekae.esya.asn.passport;

/** Stand-in for the library's licence key holder of this package: it holds no key. */
public class LicenseKey {

    public static final String KEY = "";
}
