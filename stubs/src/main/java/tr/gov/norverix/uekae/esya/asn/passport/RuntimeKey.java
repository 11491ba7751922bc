package tr.gov.norverix.uekae.esya.asn.passport;

/** Stand-in for the library's runtime key holder of this package: it holds no key. */
public class RuntimeKey {

    public static final String KEY = "";
}
