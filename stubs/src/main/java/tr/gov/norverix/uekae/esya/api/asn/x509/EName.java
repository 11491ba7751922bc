package tr.gov.norverix.uekae.esya.api.asn.x509;

import java.util.Arrays;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.x500.AttributeTypeAndValue;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x500.style.IETFUtils;

import tr.gov.norverix.uekae.esya.api.asn.BaseASNWrapper;
import tr.gov.norverix.uekae.esya.asn.x509.Name;

/**
 * Stand-in for the library's wrapper of an x509 Name. Attribute lookup and comparison are handed to
 * BouncyCastle's X500Name over the name's encoding.
 */
public class EName extends BaseASNWrapper<Name> {

    public EName(Name aName) {
        super(aName);
    }

    /** The subject's serial number (SERIALNUMBER, 2.5.4.5), or null. */
    public String getSerialNumberAttribute() {
        return getAttribute(BCStyle.SERIALNUMBER);
    }

    /** The common name (CN, 2.5.4.3), or null. */
    public String getCommonNameAttribute() {
        return getAttribute(BCStyle.CN);
    }

    private String getAttribute(ASN1ObjectIdentifier aType) {
        for (RDN rdn : toX500Name().getRDNs(aType)) {
            for (AttributeTypeAndValue attribute : rdn.getTypesAndValues()) {
                if (attribute.getType().equals(aType)) {
                    ASN1Encodable value = attribute.getValue();
                    return value instanceof ASN1String ? ((ASN1String) value).getString() : IETFUtils.valueToString(value);
                }
            }
        }
        return null;
    }

    private X500Name toX500Name() {
        return X500Name.getInstance(getEncoded());
    }

    /** Equal when their RDNs match in order (RFC 5280, 7.1), each value compared case- and space-insensitively. */
    @Override
    public boolean equals(Object aObj) {
        return aObj instanceof EName && Arrays.equals(toX500Name().getRDNs(), ((EName) aObj).toX500Name().getRDNs(),
                (aFirst, aSecond) -> IETFUtils.rDNAreEqual(aFirst, aSecond) ? 0 : 1);
    }

    @Override
    public int hashCode() {
        return toX500Name().hashCode();
    }
}
