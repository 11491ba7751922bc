/*
 * JAXB model for time stamp server settings: the server URL, a username and a password. It is
 * bound by field access, so the annotated fields decide the XML mapping.
 */
package ralrerix.esigner.types.dtos.models;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The root element is named DepartmentSettings rather than after the class, so XML input must use
 * that name.
 */
@XmlRootElement(name = "DepartmentSettings")
@XmlAccessorType(XmlAccessType.FIELD)
public class DigitalSignatureSettings implements Serializable {

    @XmlElement(name = "TimeStampServerUrl")
    private String timeStampServerUrl;

    /**
     * Nillable, so an element marked xsi:nil unmarshals to null; the username is typed as an
     * Integer, so its text must be a whole number.
     */
    @XmlElement(name = "TimeStampUsername", nillable=true)
    private Integer timeStampUsername;

    /**
     * Also nillable, so a nil password element arrives as null.
     */
    @XmlElement(name = "TimeStampPassword", nillable=true)
    private String timeStampPassword;

    /**
     * JAXB needs this no-arg constructor to create the object before it fills the fields.
     */
    public DigitalSignatureSettings() {
    }

    public String getTimeStampServerUrl() {
        return timeStampServerUrl;
    }

    public void setTimeStampServerUrl(String timeStampServerUrl) {
        this.timeStampServerUrl = timeStampServerUrl;
    }

    public Integer getTimeStampUsername() {
        return timeStampUsername;
    }

    public void setTimeStampUsername(Integer timeStampUsername) {
        this.timeStampUsername = timeStampUsername;
    }

    public String getTimeStampPassword() {
        return timeStampPassword;
    }

    public void setTimeStampPassword(String timeStampPassword) {
        this.timeStampPassword = timeStampPassword;
    }
}
