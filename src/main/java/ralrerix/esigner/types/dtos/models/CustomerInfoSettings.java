/*
 * JAXB model of a customer info settings XML document rooted at CustomerInfoSettings. FIELD access
 * binds the private fields directly, so the getters and setters play no part in unmarshalling. The
 * getter and setter for the root department id convert between the nullable field and Optional.
 */
package ralrerix.esigner.types.dtos.models;

import java.io.Serializable;
import java.util.Optional;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "CustomerInfoSettings")
@XmlAccessorType(XmlAccessType.FIELD)
public class CustomerInfoSettings implements Serializable {
    @XmlElement(name = "Cn")
    private String cn;
    /**
     * Integer rather than int, so a missing element stays null instead of becoming 0.
     */
    @XmlElement(name = "RootDepartmentId")
    private Integer rootDepartmentId;
    @XmlElement(name = "CustomerNameLong")
    private String customerNameLong;
    @XmlElement(name = "EMailExtension")
    private String eMailExtension;

    @XmlElement(name = "NameOfCustomer")
    private String nameOfCustomer;
    @XmlElement(name = "ApplicationName")
    private String applicationName;
    @XmlElement(name = "ApplicationNameLong")
    private String applicationNameLong;
    /**
     * JAXB binds byte[] as base64Binary, so the element text is read as Base64 and decoded into
     * these bytes.
     */
    @XmlElement(name = "Logo")
    private byte[] logo;

    /**
     * JAXB needs this no-arg constructor to create the object before it fills the fields.
     */
    public CustomerInfoSettings() {}

    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    /**
     * A missing value comes back as an empty Optional, never as null.
     */
    public Optional<Integer> getRootDepartmentId() {
        return Optional.ofNullable(rootDepartmentId);
    }

    /**
     * An empty Optional stores null; passing null itself throws NullPointerException at orElse.
     */
    public void setRootDepartmentId(Optional<Integer> rootDepartmentId) {
        this.rootDepartmentId = rootDepartmentId.orElse(null);
    }

    public String getCustomerNameLong() {
        return customerNameLong;
    }

    public void setCustomerNameLong(String customerNameLong) {
        this.customerNameLong = customerNameLong;
    }

    public String geteMailExtension() {
        return eMailExtension;
    }

    public void seteMailExtension(String eMailExtension) {
        this.eMailExtension = eMailExtension;
    }

    public String getNameOfCustomer() {
        return nameOfCustomer;
    }

    public void setNameOfCustomer(String nameOfCustomer) {
        this.nameOfCustomer = nameOfCustomer;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getApplicationNameLong() {
        return applicationNameLong;
    }

    public void setApplicationNameLong(String applicationNameLong) {
        this.applicationNameLong = applicationNameLong;
    }
    
    /**
     * Returns the stored array itself, so a caller who changes it also changes this object.
     */
    public byte[] getLogo() {
        return logo;
    }

    public void setLogo(byte[] logo) {
        this.logo = logo;
    }
}
