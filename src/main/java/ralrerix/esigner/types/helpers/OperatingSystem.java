package ralrerix.esigner.types.helpers;

import java.util.Locale;

/**
 * Tells the operating system apart by the os.name system property.
 */
public class OperatingSystem {

    private static String name() {
        return System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
    }

    public static boolean isMac() {
        return name().startsWith("mac");
    }

    public static boolean isWindows() {
        return name().startsWith("windows");
    }
}
