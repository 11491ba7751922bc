package tr.gov.norverix.uekae.esya.asn.x509;

/** Stand-in for the library's GeneralNames ::= SEQUENCE SIZE (1..MAX) OF GeneralName. */
public class GeneralNames extends SequenceOf<GeneralName> {

    public GeneralNames() {
        super(new GeneralName[0]);
    }

    public GeneralNames(GeneralName[] elements) {
        super(elements);
    }

    @Override
    GeneralName newElement() {
        return new GeneralName();
    }
}
