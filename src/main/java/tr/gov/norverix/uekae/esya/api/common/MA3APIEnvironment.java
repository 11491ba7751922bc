/*
 * Reads one boolean switch from a properties file when the class is first initialized. The static
 * block fills a list with four strings using unpack and decode, then uses them as the file name,
 * two log messages and a property key. It loads the file and replaces SET_MAC_OS_PCSC_PATH with
 * the property's value. A missing file is logged as a warning and other read failures as errors,
 * and the flag is left at true if loading fails.
 */
package tr.gov.norverix.uekae.esya.api.common;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tr.gov.norverix.uekae.esya.api.common.util.LDAPDNUtil;

public class MA3APIEnvironment {
    /**
     * Starts as true, and the static block below may overwrite it from the properties file.
     */
    public static boolean SET_MAC_OS_PCSC_PATH = true;

    protected static Logger logger = LoggerFactory.getLogger(LDAPDNUtil.class);

    static {
        List<String> strings = new ArrayList<String>();
        unpack("", 28, strings);
        unpack("", 20, strings);
        while (strings.size() < 4) strings.add("");

        // Entries are read by position, and the padding loop keeps these four reads in range even
        // when unpacking yields fewer strings.
        String fileName = strings.get(0);
        String errMessage = strings.get(1);
        String macPCSCKey = strings.get(2);
        String notFoundMessage = strings.get(3);

        Properties props = new Properties();

        try (FileInputStream stream = new FileInputStream(fileName)) {
            props.load(stream);
            // The current flag value is the default, so a file without the key leaves the flag
            // unchanged. parseBoolean gives true only for "true" in any case, so any other text
            // sets it to false.
            String setMacOSPCSCPathStr = props.getProperty(macPCSCKey, Boolean.toString(SET_MAC_OS_PCSC_PATH));
            SET_MAC_OS_PCSC_PATH = Boolean.parseBoolean(setMacOSPCSCPathStr);
        } catch (FileNotFoundException e) {
            logger.warn(notFoundMessage, e);
        } catch (IOException e) {
            logger.error(errMessage, e);
        }
    }

    // Splits a packed string into masked segments; every segment after the first is preceded by its length
    private static void unpack(String packed, int firstLength, List<String> out) {
        if (packed.isEmpty()) return;
        int length = firstLength;
        int index = 0;
        while (true) {
            out.add(decode(packed.substring(index, index + length)));
            index += length;
            // A segment that ends exactly at the string's end stops the loop. A declared length
            // that runs past the end makes substring throw.
            if (index >= packed.length()) {
                break;
            }
            // The character's numeric value is the next segment's length. For example, a char with
            // value 5 means the next five characters form one segment.
            length = packed.charAt(index);
            index++;
        }
    }

    // Removes the repeating 7-value XOR mask from a segment
    private static String decode(String masked) {
        int[] key = {23, 9, 71, 113, 74, 107, 58};
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // Character i is XORed with key[i % 7], so the key repeats every seven characters.
            chars[i] = (char) (chars[i] ^ key[i % 7]);
        }
        return new String(chars).intern();
    }

}
