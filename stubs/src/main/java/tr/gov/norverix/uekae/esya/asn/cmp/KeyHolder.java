package tr.gov.norverix.uekae.esya.asn.cmp;

/** Stand-in for the library's licence key holder of this package: it holds no key. */
public class KeyHolder {

    public static final String KEY = "";
}
