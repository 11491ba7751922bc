package tr.gov.norverix.uekae.esya.api.certificate.validation.check;

import java.util.Map;

/** Stands in for the library's validation engine: the named parameters of a check (from the validation policy). */
public class CheckParameters {

    private final Map<String, Boolean> mParameters;

    public CheckParameters() {
        this(Map.of());
    }

    public CheckParameters(Map<String, Boolean> aParameters) {
        mParameters = aParameters;
    }

    /** The boolean parameter of the given name; false when it is not set. */
    public boolean getParameterBoolean(String aName) {
        return mParameters.getOrDefault(aName, false);
    }
}
