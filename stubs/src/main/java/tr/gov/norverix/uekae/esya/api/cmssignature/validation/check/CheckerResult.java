package tr.gov.norverix.uekae.esya.api.cmssignature.validation.check;

/** Stands in for the library's CAdES validation engine: the result of a check, which the engine fills. */
public class CheckerResult {
}
