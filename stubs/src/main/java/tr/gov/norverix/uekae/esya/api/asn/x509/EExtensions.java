package tr.gov.norverix.uekae.esya.api.asn.x509;

import java.util.Arrays;

import tr.gov.norverix.uekae.esya.api.asn.BaseASNWrapper;
import tr.gov.norverix.uekae.esya.asn.x509.Extension;
import tr.gov.norverix.uekae.esya.asn.x509.Extensions;

/** Stand-in for the library's wrapper of an x509 Extensions list: finds its extensions by identifier. */
public class EExtensions extends BaseASNWrapper<Extensions> {

    private static final int[] ISSUING_DISTRIBUTION_POINT = {2, 5, 29, 28};

    /** Wraps the list; null (no extensions) gives an empty list. */
    public EExtensions(Extensions aExtensions) {
        super(aExtensions == null ? new Extensions() : aExtensions);
    }

    /** The issuing distribution point of a CRL, or null. */
    public EIssuingDistributionPoint getIssuingDistributionPoint() {
        byte[] value = getExtensionValue(ISSUING_DISTRIBUTION_POINT);
        return value == null ? null : new EIssuingDistributionPoint(value);
    }

    /** The encoded value (extnValue contents) of the extension with the given identifier, or null. */
    byte[] getExtensionValue(int[] aOID) {
        for (Extension extension : mObject.elements) {
            if (Arrays.equals(extension.extnID.value, aOID)) {
                return extension.extnValue.value;
            }
        }
        return null;
    }
}
