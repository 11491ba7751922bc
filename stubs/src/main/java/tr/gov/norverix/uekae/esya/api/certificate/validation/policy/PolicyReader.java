package tr.gov.norverix.uekae.esya.api.certificate.validation.policy;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import tr.gov.norverix.uekae.esya.api.common.ESYAException;

/**
 * Stand-in for the e-signature library's policy reader: parses the policy XML with the JDK.
 */
public class PolicyReader {

    public static ValidationPolicy readValidationPolicy(InputStream stream) throws ESYAException {
        try {
            return new ValidationPolicy(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream));
        } catch (Exception e) {
            throw new ESYAException("Policy could not be read", e);
        }
    }
}
