package tr.gov.norverix.uekae.esya.api.certificate.validation;

/** Stands in for the library's validation engine: its match part, handed to the finders (it holds no matchers). */
public class MatchSystem {
}
