package tr.gov.norverix.uekae.esya.api.cmssignature.validation.check;

/** Stands in for the library's CAdES validation engine: the check of an archive time-stamp V3 attribute. */
public class ArchiveTimeStampV3AttrChecker extends BaseArchiveTimeStampAttrChecker {
}
