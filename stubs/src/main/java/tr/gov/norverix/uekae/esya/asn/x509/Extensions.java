package tr.gov.norverix.uekae.esya.asn.x509;

/** Stand-in for the library's Extensions ::= SEQUENCE OF Extension. */
public class Extensions extends SequenceOf<Extension> {

    public Extensions() {
        super(new Extension[0]);
    }

    public Extensions(Extension[] elements) {
        super(elements);
    }

    @Override
    Extension newElement() {
        return new Extension();
    }
}
