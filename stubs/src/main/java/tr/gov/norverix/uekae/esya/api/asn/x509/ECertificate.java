package tr.gov.norverix.uekae.esya.api.asn.x509;

import java.util.Calendar;

import tr.gov.norverix.uekae.esya.api.asn.BaseASNWrapper;
import tr.gov.norverix.uekae.esya.asn.x509.Certificate;

/** Stand-in for the library's wrapper of an X.509 certificate, decoded from its DER encoding. */
public class ECertificate extends BaseASNWrapper<Certificate> {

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
}
