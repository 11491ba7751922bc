package tr.gov.norverix.uekae.esya.api.signature;

/**
 * Stand-in for the e-signature library's signature factory: makes an empty container of a format.
 */
public class SignatureFactory {

    public static SignatureContainer createContainer(SignatureFormat format, Context context) {
        return new SignatureContainer(format, context);
    }
}
