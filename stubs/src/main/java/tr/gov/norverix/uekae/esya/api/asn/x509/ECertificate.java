package tr.gov.norverix.uekae.esya.api.asn.x509;

import java.math.BigInteger;
import java.util.Calendar;

import org.bouncycastle.asn1.x509.BasicConstraints;

import tr.gov.norverix.uekae.esya.api.asn.BaseASNWrapper;
import tr.gov.norverix.uekae.esya.asn.x509.Certificate;

/** Stand-in for the library's wrapper of an X.509 certificate, decoded from its DER encoding. */
public class ECertificate extends BaseASNWrapper<Certificate> {

    private static final int[] BASIC_CONSTRAINTS = {2, 5, 29, 19};

    /** Decodes the certificate; malformed input raises an Asn1Exception. */
    public ECertificate(byte[] aEncoded) {
        super(decode(aEncoded, new Certificate()));
    }

    public EName getSubject() {
        return new EName(mObject.tbsCertificate.subject);
    }

    public Calendar getNotBefore() {
        return mObject.tbsCertificate.validity.notBefore.getTime();
    }

    public Calendar getNotAfter() {
        return mObject.tbsCertificate.validity.notAfter.getTime();
    }

    public BigInteger getSerialNumber() {
        return mObject.tbsCertificate.serialNumber.value;
    }

    public EName getIssuer() {
        return new EName(mObject.tbsCertificate.issuer);
    }

    /** The certificate's extensions; an empty list when it has none. */
    public EExtensions getExtensions() {
        return new EExtensions(mObject.tbsCertificate.extensions);
    }

    /** Whether basic constraints mark the certificate as a CA's (the value is parsed by BouncyCastle). */
    public boolean isCACertificate() {
        byte[] value = getExtensions().getExtensionValue(BASIC_CONSTRAINTS);
        return value != null && BasicConstraints.getInstance(value).isCA();
    }
}
