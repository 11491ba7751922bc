package tr.gov.norverix.uekae.esya.api.common.util;

/**
 * Stand-in for the library's LDAP DN helper: MA3APIEnvironment uses only its class as the logger name.
 */
public class LDAPDNUtil {
}
