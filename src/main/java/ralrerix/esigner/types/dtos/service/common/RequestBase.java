/*
 * Holds the caller identity that goes with a service request: user id, name, surname, client type,
 * client IP address and session id, each mapped to a JSON key by SerializedName. setBaseValues
 * fills all six from the static Session login response and the local host. For that reason it must
 * run only after Session.setLoginResponse has been called.
 */
package ralrerix.esigner.types.dtos.service.common;

import com.google.gson.annotations.SerializedName;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class RequestBase {

    @SerializedName("UserId")
    private int userId;
    @SerializedName("UserName")
    private String userName;
    @SerializedName("UserSurname")
    private String userSurname;
    @SerializedName("ClientTypeName")
    private String clientTypeName;
    @SerializedName("ClientIPAddress")
    private String clientIPAddress;
    @SerializedName("SessionId")
    private int sessionId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserSurname() {
        return userSurname;
    }

    public void setUserSurname(String userSurname) {
        this.userSurname = userSurname;
    }

    public String getClientTypeName() {
        return clientTypeName;
    }

    public void setClientTypeName(String clientTypeName) {
        this.clientTypeName = clientTypeName;
    }

    public String getClientIPAddress() {
        return clientIPAddress;
    }

    public void setClientIPAddress(String clientIPAddress) {
        this.clientIPAddress = clientIPAddress;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Reads Session.getLoginResponse() separately for each value, so a null login response throws
     * NullPointerException on the first line, before any field changes.
     */
    public void setBaseValues()
    {
        setSessionId(Session.getLoginResponse().getSessionId());
        setUserId(Session.getLoginResponse().getLoggedUserId());
        // If the local host cannot be resolved, the stack trace is printed and the method carries
        // on, leaving clientIPAddress at its earlier value, which is null if it was never set.
        try {
            setClientIPAddress(InetAddress.getLocalHost().getHostAddress());
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        setClientTypeName("EbysESigner");
        setUserName(Session.getLoginResponse().getLoggedUserName());
        setUserSurname(Session.getLoginResponse().getLoggedUserSurname());
    }
}
