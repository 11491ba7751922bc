package tr.gov.norverix.uekae.esya.asn.x509;

/** Stand-in for the library's revokedCertificates of TBSCertList: SEQUENCE OF TBSCertList_revokedCertificates_element. */
public class _SeqOfTBSCertList_revokedCertificates_element extends SequenceOf<TBSCertList_revokedCertificates_element> {

    public _SeqOfTBSCertList_revokedCertificates_element() {
        super(new TBSCertList_revokedCertificates_element[0]);
    }

    public _SeqOfTBSCertList_revokedCertificates_element(TBSCertList_revokedCertificates_element[] elements) {
        super(elements);
    }

    @Override
    TBSCertList_revokedCertificates_element newElement() {
        return new TBSCertList_revokedCertificates_element();
    }
}
