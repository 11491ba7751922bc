package tr.gov.norverix.uekae.esya.asn.algorithms;

/** Stand-in for the library's object identifier values of the algorithms module: the ones its callers use. */
public class _algorithmsValues {

    /** id-mgf1 (RFC 8017): 1.2.840.113549.1.1.8. */
    public static final int[] id_mgf1 = {1, 2, 840, 113549, 1, 1, 8};
}
