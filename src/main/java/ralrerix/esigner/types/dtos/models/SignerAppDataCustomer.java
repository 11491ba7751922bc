package ralrerix.esigner.types.dtos.models;

import com.google.gson.annotations.SerializedName;

/**
 * One customer (institution) offered in the login window, with the address of its service.
 */
public class SignerAppDataCustomer {

    @SerializedName("Id")
    private int id;

    @SerializedName("ProjectName")
    private String projectName;

    /**
     * Base address of the customer's service; a method name is appended to it for each call.
     */
    @SerializedName("ServiceUrl")
    private String serviceUrl;

    @SerializedName("Enabled")
    private boolean enabled;

    @SerializedName("OrderNumber")
    private int orderNumber;

    @SerializedName("TestService")
    private boolean testService;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public boolean isTestService() {
        return testService;
    }

    public void setTestService(boolean testService) {
        this.testService = testService;
    }
}
