/*
 * Holds the reply to an external login: the ResultBase fields plus the logged-in user's identity,
 * folder trees, right transfers, delegations, department and right id lists, session and
 * verification details, server time and an access token. Gson fills each field from the JSON key
 * in its SerializedName. A missing key leaves an int, long or boolean at 0 or false and a String
 * or List at null, so callers need to check lists for null before iterating them.
 */
package ralrerix.esigner.types.dtos.service.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ralrerix.esigner.types.dtos.models.Delegation;
import ralrerix.esigner.types.dtos.models.FolderTree;
import ralrerix.esigner.types.dtos.models.RightTransfer;
import ralrerix.esigner.types.dtos.service.common.ResultBase;

public class ExternalLoginResponse extends ResultBase {
    /**
     * An absent key and an explicit 0 both read as 0, since an int cannot be null; the same holds
     * for every int field below.
     */
    @SerializedName("LoggedUserId")
    private int loggedUserId;

    @SerializedName("LoggedUserName")
    private String loggedUserName;

    @SerializedName("LoggedUserSurname")
    private String loggedUserSurname;

    @SerializedName("LoggedUserUserName")
    private String loggedUserUserName;

    /**
     * A String rather than a number, so the value keeps any leading zeros as sent.
     */
    @SerializedName("LoggedUserCitizenShipNo")
    private String loggedUserCitizenShipNo;

    /**
     * Gson builds each element from a nested JSON object into a FolderTree. The list is returned
     * and replaced by reference, not copied.
     */
    @SerializedName("Folders")
    private List<FolderTree> folders;

    @SerializedName("RightTransfers")
    private List<RightTransfer> rightTransfers;

    /**
     * Filled from the Delegations key as Delegation objects; this response carries no separate
     * Integer list matching GetPoolExtendedRequestJson's DelegationIds.
     */
    @SerializedName("Delegations")
    private List<Delegation> delegations;

    /**
     * Same key and Integer element type as in GetPoolExtendedRequestJson, so the list can be
     * handed to that request as is. The next two lists and rightTransferIds below match in the
     * same way.
     */
    @SerializedName("DepartmentsWhichUserIsManagerOfIds")
    private List<Integer> departmentsWhichUserIsManagerOfIds;

    @SerializedName("DepartmentsWhichUsersDelegationsIsManagerOfIds")
    private List<Integer> departmentsWhichUsersDelegationsIsManagerOfIds;

    @SerializedName("InheritedDepartmentRightIds")
    private List<Integer> inheritedDepartmentRightIds;

    @SerializedName("UserDepartmentRightId")
    private int userDepartmentRightId;

    @SerializedName("UsersDepartmentsManagementDepartmentId")
    private int usersDepartmentsManagementDepartmentId;

    /**
     * Holds only ids, while rightTransfers above holds full RightTransfer objects from the
     * separate RightTransfers key; nothing in this class keeps the two in step.
     */
    @SerializedName("RightTransferIds")
    private List<Integer> rightTransferIds;

    /**
     * Set independently of userActiveDelegationUserId and of the delegations list; nothing here
     * keeps them consistent.
     */
    @SerializedName("UserActiveDelegationId")
    private int userActiveDelegationId;

    @SerializedName("UserActiveDelegationUserId")
    private int userActiveDelegationUserId;

    @SerializedName("SessionId")
    private int sessionId;

    /**
     * A primitive boolean, so it reads false both when the server sends false and when the key is
     * missing.
     */
    @SerializedName("UserNeedToEnterVerificationCode")
    private boolean userNeedToEnterVerificationCode;

    @SerializedName("CodeKey")
    private int codeKey;

    /**
     * Kept as raw Integers; this class maps none of them to an enum constant.
     */
    @SerializedName("FunctionNameEnums")
    private List<Integer> functionNameEnums;

    /**
     * Stored as a String, so any formatting, such as leading zeros or a plus sign, is kept exactly
     * as the server sent it.
     */
    @SerializedName("MobileNumber")
    private String mobileNumber;

    /**
     * Declared as a String here, while CompleteSignOnEbysRequestJson declares its Operator as an
     * int, so passing this value into that request needs a conversion.
     */
    @SerializedName("Operator")
    private String operator;

    @SerializedName("DelegationPrompt")
    private String delegationPrompt;

    @SerializedName("PassiveUserId")
    private int passiveUserId;

    /**
     * A long with no unit conversion here. It is kept next to serverDateTimeString, and nothing in
     * this class checks that the two agree.
     */
    @SerializedName("ServerDateTime")
    private long serverDateTime;

    @SerializedName("ServerDateTimeString")
    private String serverDateTimeString;

    /**
     * Stored as received; null means the key was absent or null in the JSON.
     */
    @SerializedName("AccessToken")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public int getLoggedUserId() {
        return loggedUserId;
    }

    public void setLoggedUserId(int loggedUserId) {
        this.loggedUserId = loggedUserId;
    }

    public String getLoggedUserName() {
        return loggedUserName;
    }

    public void setLoggedUserName(String loggedUserName) {
        this.loggedUserName = loggedUserName;
    }

    public String getLoggedUserSurname() {
        return loggedUserSurname;
    }

    public void setLoggedUserSurname(String loggedUserSurname) {
        this.loggedUserSurname = loggedUserSurname;
    }

    public String getLoggedUserUserName() {
        return loggedUserUserName;
    }

    public void setLoggedUserUserName(String loggedUserUserName) {
        this.loggedUserUserName = loggedUserUserName;
    }

    public String getLoggedUserCitizenShipNo() {
        return loggedUserCitizenShipNo;
    }

    public void setLoggedUserCitizenShipNo(String loggedUserCitizenShipNo) {
        this.loggedUserCitizenShipNo = loggedUserCitizenShipNo;
    }

    public List<FolderTree> getFolders() {
        return folders;
    }

    public void setFolders(List<FolderTree> folders) {
        this.folders = folders;
    }

    public List<RightTransfer> getRightTransfers() {
        return rightTransfers;
    }

    public void setRightTransfers(List<RightTransfer> rightTransfers) {
        this.rightTransfers = rightTransfers;
    }

    public List<Delegation> getDelegations() {
        return delegations;
    }

    public void setDelegations(List<Delegation> delegations) {
        this.delegations = delegations;
    }

    public List<Integer> getDepartmentsWhichUserIsManagerOfIds() {
        return departmentsWhichUserIsManagerOfIds;
    }

    public void setDepartmentsWhichUserIsManagerOfIds(List<Integer> departmentsWhichUserIsManagerOfIds) {
        this.departmentsWhichUserIsManagerOfIds = departmentsWhichUserIsManagerOfIds;
    }

    public List<Integer> getDepartmentsWhichUsersDelegationsIsManagerOfIds() {
        return departmentsWhichUsersDelegationsIsManagerOfIds;
    }

    public void setDepartmentsWhichUsersDelegationsIsManagerOfIds(List<Integer> departmentsWhichUsersDelegationsIsManagerOfIds) {
        this.departmentsWhichUsersDelegationsIsManagerOfIds = departmentsWhichUsersDelegationsIsManagerOfIds;
    }

    public List<Integer> getInheritedDepartmentRightIds() {
        return inheritedDepartmentRightIds;
    }

    public void setInheritedDepartmentRightIds(List<Integer> inheritedDepartmentRightIds) {
        this.inheritedDepartmentRightIds = inheritedDepartmentRightIds;
    }

    public int getUserDepartmentRightId() {
        return userDepartmentRightId;
    }

    public void setUserDepartmentRightId(int userDepartmentRightId) {
        this.userDepartmentRightId = userDepartmentRightId;
    }

    public int getUsersDepartmentsManagementDepartmentId() {
        return usersDepartmentsManagementDepartmentId;
    }

    public void setUsersDepartmentsManagementDepartmentId(int usersDepartmentsManagementDepartmentId) {
        this.usersDepartmentsManagementDepartmentId = usersDepartmentsManagementDepartmentId;
    }

    public List<Integer> getRightTransferIds() {
        return rightTransferIds;
    }

    public void setRightTransferIds(List<Integer> rightTransferIds) {
        this.rightTransferIds = rightTransferIds;
    }

    public int getUserActiveDelegationId() {
        return userActiveDelegationId;
    }

    public void setUserActiveDelegationId(int userActiveDelegationId) {
        this.userActiveDelegationId = userActiveDelegationId;
    }

    public int getUserActiveDelegationUserId() {
        return userActiveDelegationUserId;
    }

    public void setUserActiveDelegationUserId(int userActiveDelegationUserId) {
        this.userActiveDelegationUserId = userActiveDelegationUserId;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public boolean isUserNeedToEnterVerificationCode() {
        return userNeedToEnterVerificationCode;
    }

    public void setUserNeedToEnterVerificationCode(boolean userNeedToEnterVerificationCode) {
        this.userNeedToEnterVerificationCode = userNeedToEnterVerificationCode;
    }

    public int getCodeKey() {
        return codeKey;
    }

    public void setCodeKey(int codeKey) {
        this.codeKey = codeKey;
    }

    public List<Integer> getFunctionNameEnums() {
        return functionNameEnums;
    }

    public void setFunctionNameEnums(List<Integer> functionNameEnums) {
        this.functionNameEnums = functionNameEnums;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getDelegationPrompt() {
        return delegationPrompt;
    }

    public void setDelegationPrompt(String delegationPrompt) {
        this.delegationPrompt = delegationPrompt;
    }

    public int getPassiveUserId() {
        return passiveUserId;
    }

    public void setPassiveUserId(int passiveUserId) {
        this.passiveUserId = passiveUserId;
    }

    public long getServerDateTime() {
        return serverDateTime;
    }

    public void setServerDateTime(long serverDateTime) {
        this.serverDateTime = serverDateTime;
    }

    public String getServerDateTimeString() {
        return serverDateTimeString;
    }

    public void setServerDateTimeString(String serverDateTimeString) {
        this.serverDateTimeString = serverDateTimeString;
    }
}
