package tr.gov.norverix.uekae.esya.api.cmssignature.bundle;

/** Stand-in for the keys of the library's CAdES message bundle (the ones its callers use). */
public enum E_KEYS {
    ARCHIVE_TIMESTAMP_INVALID
}
