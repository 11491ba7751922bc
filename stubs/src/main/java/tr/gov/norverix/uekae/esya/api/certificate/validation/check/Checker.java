package tr.gov.norverix.uekae.esya.api.certificate.validation.check;

/**
 * Stands in for the library's certificate validation engine: the base of its checks, with the members the
 * checks call. toggleState is an engine flag the checks flip; nothing reads it.
 */
public abstract class Checker {

    public static boolean toggleState;

    /** The check's display name. */
    public abstract String getCheckText();
}
