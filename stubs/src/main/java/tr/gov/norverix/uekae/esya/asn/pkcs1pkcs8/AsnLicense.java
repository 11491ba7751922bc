package tr.gov.norverix.uekae.esya.asn.pkcs1pkcs8;

/** Stand-in for the library's licence key holder of this package: it holds no key. */
public class AsnLicense {

    public static final String KEY = "";
}
