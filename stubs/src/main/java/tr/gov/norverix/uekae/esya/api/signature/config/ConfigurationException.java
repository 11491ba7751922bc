package tr.gov.norverix.uekae.esya.api.signature.config;

import tr.gov.norverix.uekae.esya.api.common.ESYAException;

/**
 * Stand-in for the e-signature library's configuration exception.
 */
public class ConfigurationException extends ESYAException {
}
