/*
 * Gson model of a delegation record with its id, the passive user's id, a numeric delegation type
 * and a start date.
 */
package ralrerix.esigner.types.dtos.models;

import com.google.gson.annotations.SerializedName;

public class Delegation {

    /**
     * The int fields stay 0 when their JSON key is absent, because Gson leaves missing fields at
     * their defaults.
     */
    @SerializedName("Id")
    private int id;

    @SerializedName("PassiveUserId")
    private int passiveUserId;

    @SerializedName("DelegationType")
    private int delegationType;

    /**
     * Kept as the raw JSON string; no date parsing happens here.
     */
    @SerializedName("StartDate")
    private String startDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPassiveUserId() {
        return passiveUserId;
    }

    public void setPassiveUserId(int passiveUserId) {
        this.passiveUserId = passiveUserId;
    }

    public int getDelegationType() {
        return delegationType;
    }

    public void setDelegationType(int delegationType) {
        this.delegationType = delegationType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
