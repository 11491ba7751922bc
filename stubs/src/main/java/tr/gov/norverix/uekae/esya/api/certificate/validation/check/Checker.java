package tr.gov.norverix.uekae.esya.api.certificate.validation.check;

import tr.gov.norverix.uekae.esya.api.certificate.validation.ValidationSystem;

/**
 * Stands in for the library's certificate validation engine: the base of its checks, with the members the
 * checks call: their parameters and the validation system they run in. toggleState is an engine flag the
 * checks flip; nothing reads it.
 */
public abstract class Checker {

    public static boolean toggleState;

    protected CheckParameters mCheckParams = new CheckParameters();
    protected ValidationSystem mParentSystem;

    public void setCheckParameters(CheckParameters aCheckParams) {
        mCheckParams = aCheckParams;
    }

    public void setParentSystem(ValidationSystem aParentSystem) {
        mParentSystem = aParentSystem;
    }

    /** The check's display name. */
    public abstract String getCheckText();
}
