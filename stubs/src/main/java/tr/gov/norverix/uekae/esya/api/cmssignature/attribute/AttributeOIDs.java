package tr.gov.norverix.uekae.esya.api.cmssignature.attribute;

import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;

/** Stand-in for the library's CAdES attribute types: the public OIDs of RFC 5126 and ETSI EN 319 122-1. */
public final class AttributeOIDs {

    public static final Asn1ObjectIdentifier id_aa_signatureTimeStampToken = smime(14);
    public static final Asn1ObjectIdentifier id_aa_ets_certificateRefs = smime(21);
    public static final Asn1ObjectIdentifier id_aa_ets_revocationRefs = smime(22);
    public static final Asn1ObjectIdentifier id_aa_ets_escTimeStamp = smime(25);
    public static final Asn1ObjectIdentifier id_aa_ets_certCRLTimestamp = smime(26);
    public static final Asn1ObjectIdentifier id_aa_ets_archiveTimestamp = smime(27);
    public static final Asn1ObjectIdentifier id_aa_ets_archiveTimestampV2 = smime(48);
    public static final Asn1ObjectIdentifier id_aa_ets_archiveTimestampV3 =
            new Asn1ObjectIdentifier(new int[] {0, 4, 0, 1733, 2, 4});

    private AttributeOIDs() {
    }

    /** An S/MIME attribute OID, 1.2.840.113549.1.9.16.2.aArc. */
    private static Asn1ObjectIdentifier smime(int aArc) {
        return new Asn1ObjectIdentifier(new int[] {1, 2, 840, 113549, 1, 9, 16, 2, aArc});
    }
}
