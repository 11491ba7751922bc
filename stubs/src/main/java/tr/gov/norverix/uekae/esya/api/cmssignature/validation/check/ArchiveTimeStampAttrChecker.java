package tr.gov.norverix.uekae.esya.api.cmssignature.validation.check;

/** Stands in for the library's CAdES validation engine: the check of an archive time-stamp attribute. */
public class ArchiveTimeStampAttrChecker extends BaseArchiveTimeStampAttrChecker {
}
