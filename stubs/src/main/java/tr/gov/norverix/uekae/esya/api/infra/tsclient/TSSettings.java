package tr.gov.norverix.uekae.esya.api.infra.tsclient;

/**
 * Stand-in for the e-signature library's time-stamp server settings: the server address and,
 * when the server asks for them, the user number and password.
 */
public class TSSettings {

    private final String hostUrl;
    private final int userId;
    private final String password;

    public TSSettings(String hostUrl) {
        this(hostUrl, 0, null);
    }

    public TSSettings(String hostUrl, int userId, String password) {
        this.hostUrl = hostUrl;
        this.userId = userId;
        this.password = password;
    }
}
