package tr.gov.norverix.uekae.esya.api.asn.x509;

import tr.gov.norverix.uekae.esya.api.asn.BaseASNWrapper;
import tr.gov.norverix.uekae.esya.asn.x509.GeneralName;
import tr.gov.norverix.uekae.esya.asn.x509.GeneralNames;
import tr.gov.norverix.uekae.esya.asn.x509.Name;

/** Stand-in for the library's wrapper of the certificate issuer of an indirect CRL's entry (RFC 5280, 5.3.3). */
public class ECertificateIssuer extends BaseASNWrapper<GeneralNames> {

    public ECertificateIssuer(GeneralNames aObject) {
        super(aObject);
    }

    /** Whether one of the names is the directory name aIssuer. */
    public boolean hasIssuer(EName aIssuer) {
        for (GeneralName name : mObject.elements) {
            if (name.choiceId == GeneralName.DIRECTORY_NAME && new EName((Name) name.element).equals(aIssuer)) {
                return true;
            }
        }
        return false;
    }
}
