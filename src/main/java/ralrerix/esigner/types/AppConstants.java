/*
 * Holds the application version string as a mutable public static field.
 */
package ralrerix.esigner.types;

public class AppConstants {

    public static String appVersion = "1.6";

}
