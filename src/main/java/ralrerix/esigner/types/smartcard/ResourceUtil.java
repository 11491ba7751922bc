/*
 * Loads bundled configuration files from the classpath and lazily reads and caches the validation
 * policy. Each path constant is resolved by getFile. getPolicy reads the policy file once, stores
 * it in the static field and returns the cached value on later calls.
 */
package ralrerix.esigner.types.smartcard;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tr.gov.norverix.uekae.esya.api.certificate.validation.policy.PolicyReader;
import tr.gov.norverix.uekae.esya.api.certificate.validation.policy.ValidationPolicy;
import tr.gov.norverix.uekae.esya.api.common.ESYAException;

public class ResourceUtil {

    private static final Logger msLogger = LoggerFactory.getLogger(ResourceUtil.class.getName());


    /**
     * Only the license path is final; the other paths are mutable statics, so reassigning them
     * redirects later lookups.
     */
    public static final String licensePath = "/ralrerix/esigner/resources/config/Lisans.xml";
    public static String policyPath = "/ralrerix/esigner/resources/config/policy.xml";
    public static String smartCardConfigPath = "/ralrerix/esigner/resources/config/smartcard-config.xml";
    public static String sertifikaDeposu = "/ralrerix/esigner/resources/certificates/SertifikaDeposu.svt";


    /**
     * Class.getResource treats a leading slash as an absolute classpath path. A missing resource
     * gives a null URL, and the resulting NullPointerException is caught like any other error, so
     * the method returns null instead of throwing.
     */
    public static InputStream getFile(String path) {
        msLogger.debug("Getting file " + path);
        try {
            URL url = ResourceUtil.class.getResource(path);
            msLogger.debug("Url path " + url.getPath());
            msLogger.debug("Opening stream");
            InputStream stream = url.openStream();
            msLogger.debug("Stream opened");
            return stream;
        } catch (Exception e) {
            msLogger.debug("Error in getting file " + path);
            e.printStackTrace();
        }
        return null;
    }

    public static InputStream getSmartCardConfigFile() {
        return getFile(smartCardConfigPath);
    }

    /**
     * Public and non-final, so assigning it directly replaces or clears the cache that getPolicy
     * checks.
     */
    public static ValidationPolicy policy;

    public static ValidationPolicy getPolicy()
            throws ESYAException {
        if (policy != null) {
            return policy;
        }
        // read validation policy once and cache it
        System.out.println("Getting policy");
        // Try-with-resources closes the stream once it has been read; Java skips close for a null
        // resource, so a null from getFile does not fail at this point.
        try (InputStream policyStream = getFile(policyPath)) {
            System.out.println("Creating validation policy");
            policy =
                    PolicyReader.readValidationPolicy(policyStream);
        } catch (IOException e) {
            throw new ESYAException(e);
        }
        System.out.println("Validation policy has been created");
        return policy;
    }

    public static InputStream getLicense() throws Exception {
        return getFile(licensePath);
    }

}
