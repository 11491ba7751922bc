package tr.gov.norverix.uekae.esya.api.certificate.validation.policy;

import org.w3c.dom.Document;

/**
 * Stand-in for the e-signature library's certificate validation policy: holds the policy file as
 * read by PolicyReader.
 */
public class ValidationPolicy {

    private final Document document;

    public ValidationPolicy(Document document) {
        this.document = document;
    }
}
