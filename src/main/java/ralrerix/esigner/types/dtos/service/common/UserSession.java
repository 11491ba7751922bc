package ralrerix.esigner.types.dtos.service.common;

import java.util.Date;

/**
 * Inherits Id and the audit fields from BaseEntity; UserId is separate from Id. The enum-named
 * fields are plain ints, and LogonData is held as a byte array that is not copied.
 */
public class UserSession extends BaseEntity {
    /// <summary>
    /// The user identifier.
    /// </summary>
    public int UserId;

    /// <summary>
    /// The logon IP address.
    /// </summary>
    public String LoginIp;

    /// <summary>
    /// Whether this session is logged in.
    /// </summary>
    public boolean IsLoggedIn;

    /// <summary>
    /// The logon date.
    /// </summary>
    public Date LogonDate;

    /// <summary>
    /// The logout date.
    /// </summary>
    public Date LogoutDate;

    /// <summary>
    /// The connection identifier.
    /// </summary>
    public String ConnectionId;

    /// <summary>
    /// ClientType enum.
    /// </summary>
    public int ClientTypeEnum;

    /// <summary>
    /// User Authentication Type enum.
    /// </summary>
    public int UserAuthenticationTypeEnum;

    /// <summary>
    /// Logon data.
    /// </summary>
    public byte[] LogonData;
}
