package tr.gov.norverix.uekae.esya.api.certificate.validation.check.crl;

import java.util.ArrayList;
import java.util.List;

import tr.gov.norverix.uekae.esya.api.certificate.validation.check.Checker;
import tr.gov.norverix.uekae.esya.api.certificate.validation.check.NameCheckStatus;

/** Stands in for the library's validation engine: the status of a CRL check, a list of check details. */
public class CRLStatusInfo {

    private final List<String> mDetails = new ArrayList<>();

    /** Records the outcome of one check: its name, its status and whether it passed. */
    public void addDetail(Checker aChecker, NameCheckStatus aStatus, boolean aSuccess) {
        mDetails.add(aChecker.getCheckText() + ": " + aStatus + (aSuccess ? "" : " (failed)"));
    }
}
