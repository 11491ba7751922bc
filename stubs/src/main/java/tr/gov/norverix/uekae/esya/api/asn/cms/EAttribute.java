package tr.gov.norverix.uekae.esya.api.asn.cms;

import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;

/** Stands in for the library's wrapper of a CMS attribute: its type and its values, each as its encoding. */
public class EAttribute {

    private final Asn1ObjectIdentifier mType;
    private final byte[][] mValues;

    public EAttribute(Asn1ObjectIdentifier aType, byte[]... aValues) {
        mType = aType;
        mValues = aValues;
    }

    public Asn1ObjectIdentifier getType() {
        return mType;
    }

    public byte[] getValue(int aIndex) {
        return mValues[aIndex];
    }
}
