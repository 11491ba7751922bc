package tr.gov.norverix.uekae.esya.api.asn.cms;

import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the library's CAdES engine: a CMS signer, of which only the unsigned attributes are held
 * (building and signing the rest is the engine's work).
 */
public class ESignerInfo {

    private final List<EAttribute> mUnsignedAttributes = new ArrayList<>();

    public void addUnsignedAttribute(EAttribute aAttribute) {
        mUnsignedAttributes.add(aAttribute);
    }

    /** The unsigned attributes of type aType, in the order they were added. */
    public List<EAttribute> getUnsignedAttribute(Asn1ObjectIdentifier aType) {
        List<EAttribute> attributes = new ArrayList<>();
        for (EAttribute attribute : mUnsignedAttributes) {
            if (attribute.getType().equals(aType)) {
                attributes.add(attribute);
            }
        }
        return attributes;
    }
}
