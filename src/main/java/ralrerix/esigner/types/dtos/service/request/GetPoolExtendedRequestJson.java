/*
 * Holds a request for an extended pool view of one document and pool. It carries the caller's
 * right-transfer, delegation and department id lists, and each list maps to the JSON array under
 * its SerializedName key.
 */
package ralrerix.esigner.types.dtos.service.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ralrerix.esigner.types.dtos.service.common.RequestBase;

public class GetPoolExtendedRequestJson extends RequestBase {
    /**
     * Primitive ints, so an id that is never set is sent as 0 rather than left out.
     */
    @SerializedName("DocumentId")
    private int documentId;

    @SerializedName("PoolId")
    private int poolId;

    /**
     * Uses the same JSON key and Integer element type as rightTransferIds in
     * ExternalLoginResponse, so that list can be set here without conversion. The three department
     * id lists below match that response in the same way.
     */
    @SerializedName("RightTransferIds")
    private List<Integer> rightTransferIds;

    /**
     * Unlike the lists around it, the login response carries no Integer list for this key, only a
     * list of Delegation objects.
     */
    @SerializedName("DelegationIds")
    private List<Integer> delegationIds;

    @SerializedName("DepartmentsWhichUserIsManagerOfIds")
    private List<Integer> departmentsWhichUserIsManagerOfIds;

    @SerializedName("DepartmentsWhichUsersDelegationsIsManagerOfIds")
    private List<Integer> departmentsWhichUsersDelegationsIsManagerOfIds;

    @SerializedName("InheritedDepartmentRightIds")
    private List<Integer> inheritedDepartmentRightIds;

    public int getDocumentId() {
        return documentId;
    }

    public void setDocumentId(int documentId) {
        this.documentId = documentId;
    }

    public int getPoolId() {
        return poolId;
    }

    public void setPoolId(int poolId) {
        this.poolId = poolId;
    }

    public List<Integer> getRightTransferIds() {
        return rightTransferIds;
    }

    /**
     * Stores the list by reference, so later changes to the caller's list appear in the serialized
     * request.
     */
    public void setRightTransferIds(List<Integer> rightTransferIds) {
        this.rightTransferIds = rightTransferIds;
    }

    public List<Integer> getDelegationIds() {
        return delegationIds;
    }

    public void setDelegationIds(List<Integer> delegationIds) {
        this.delegationIds = delegationIds;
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
}
