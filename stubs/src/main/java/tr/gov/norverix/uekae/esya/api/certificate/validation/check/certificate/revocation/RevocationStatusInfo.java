package tr.gov.norverix.uekae.esya.api.certificate.validation.check.certificate.revocation;

import java.util.Calendar;

/** Stands in for the library's validation engine: a certificate's revocation status, cause and date. */
public class RevocationStatusInfo {

    private RevocationStatus mRevocationStatus;
    private int mRevocationCause;
    private Calendar mRevocationDate;

    public void setRevocationStatus(RevocationStatus aRevocationStatus) {
        mRevocationStatus = aRevocationStatus;
    }

    /** The RFC 5280 reason code. */
    public void setRevocationCause(int aRevocationCause) {
        mRevocationCause = aRevocationCause;
    }

    public void setRevocationDate(Calendar aRevocationDate) {
        mRevocationDate = aRevocationDate;
    }
}
