/*
 * Keeps the application-wide signing state in static fields: the selected customer, department
 * settings, certificate list, signer, pin, login response and time-stamp settings. There is one
 * copy per class loader, shared by every caller without synchronization, and each getter returns
 * null until its setter runs. validateSettings reads departmentSettings and collects messages for
 * missing or unusable settings. When the settings pass, it builds tsSettings, which later readers
 * get from getTsSettings.
 */
package ralrerix.esigner.types.dtos.service.common;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.xml.bind.JAXBException;
import javax.xml.stream.XMLStreamException;

import ralrerix.esigner.types.dtos.enums.DepartmentSettingNameEnum;
import ralrerix.esigner.types.dtos.models.DepartmentSetting;
import ralrerix.esigner.types.dtos.models.DigitalSignatureSettings;
import ralrerix.esigner.types.dtos.models.SignerAppDataCustomer;
import ralrerix.esigner.types.dtos.service.response.ExternalLoginResponse;
import ralrerix.esigner.types.helpers.XmlHelper;

import tr.gov.norverix.uekae.esya.api.asn.x509.ECertificate;
import tr.gov.norverix.uekae.esya.api.common.crypto.BaseSigner;
import tr.gov.norverix.uekae.esya.api.infra.tsclient.TSSettings;

public class Session {
    private static SignerAppDataCustomer selectedCustomer;
    private static List<DepartmentSetting> departmentSettings;
    private static List<ECertificate> certificate;
    private static BaseSigner signer;
    private static String pin;
    private static ExternalLoginResponse loginResponse;
    private static TSSettings tsSettings;

    public static SignerAppDataCustomer getSelectedCustomer() {
        return selectedCustomer;
    }

    public static void setSelectedCustomer(SignerAppDataCustomer selectedCustomer) {
        Session.selectedCustomer = selectedCustomer;
    }

    public static List<DepartmentSetting> getDepartmentSettings() {
        return departmentSettings;
    }

    public static void setDepartmentSettings(List<DepartmentSetting> departmentSettings) {
        Session.departmentSettings = departmentSettings;
    }

    public static BaseSigner getSigner() {
        return signer;
    }

    public static void setSigner(BaseSigner signer) {
        Session.signer = signer;
    }

    public static ExternalLoginResponse getLoginResponse() {
        return loginResponse;
    }

    public static void setLoginResponse(ExternalLoginResponse loginResponse) {
        Session.loginResponse = loginResponse;
    }

    public static List<ECertificate> getCertificate() {
        return certificate;
    }

    public static void setCertificate(List<ECertificate> certificate) {
        Session.certificate = certificate;
    }

    public static String getPin() {
        return pin;
    }

    public static void setPin(String pin) {
        Session.pin = pin;
    }

    public static TSSettings getTsSettings() {
        return tsSettings;
    }

    public static void setTsSettings(TSSettings tsSettings) {
        Session.tsSettings = tsSettings;
    }

    /**
     * Returns the list of problems found; an empty list means the settings passed and tsSettings
     * was just replaced. departmentSettings must be set first, since a null list throws
     * NullPointerException at the first stream.
     */
    public static List<String> validateSettings() throws JAXBException, UnsupportedEncodingException, XMLStreamException {
        List<String> reason=new ArrayList<>();
        // Only the first setting with each enum value is used; later duplicates are ignored.
        Optional<DepartmentSetting> digitalSignatureSettings = departmentSettings.stream().filter(p -> DepartmentSettingNameEnum.DigitalSignatureSettings_DigitalSignatureSettings == p.getDepartmentSettingNameEnum()).findFirst();
        Optional<DepartmentSetting> customerInfoSettings=departmentSettings.stream().filter(p->DepartmentSettingNameEnum.CustomerInfo_Nullable_CustomerInfoSettings==p.getDepartmentSettingNameEnum()).findFirst();

        // Both presence checks run before the early return, so when both settings are missing the
        // list holds two messages.
        if(!digitalSignatureSettings.isPresent())
            reason.add("E-\u0130mza ayarlar\u0131 bulunamad\u0131.");
        if(!customerInfoSettings.isPresent())
            reason.add("Kurum ad\u0131 bulunamad\u0131.");
        if(!digitalSignatureSettings.isPresent())
            return reason;

        // Any exception from XmlHelper.deserialize propagates to the caller; a null result instead
        // adds a message and returns.
        DigitalSignatureSettings settings = XmlHelper.deserialize(digitalSignatureSettings.get().getXmlValue(), DigitalSignatureSettings.class);
        if (settings == null) {
            reason.add("E-\u0130mza ayarlar\u0131 al\u0131namad\u0131.");
            return reason;
        }

        String tsServerUrl = settings.getTimeStampServerUrl();
        // Only null, empty or exactly one space counts as missing; an address of two spaces passes
        // this test.
        if(tsServerUrl == null || tsServerUrl.isEmpty() || tsServerUrl.equals(" "))
            reason.add("Zaman damgas\u0131 sunucu adresi bulunamad\u0131.");

        // A missing customer-info setting or server address returns here, so tsSettings keeps
        // whatever value it held before the call.
        if(reason.size()>0)
            return reason;

        // Credentials are used only when both user name and password are set
        Integer tsUserName = settings.getTimeStampUsername();
        String tsPassword = settings.getTimeStampPassword();
        // For example, user name 5 with password "" or " " uses the URL-only constructor, while
        // user name 5 with password "x" passes both tests.
        if (tsUserName == null || tsPassword == null || tsPassword.isEmpty() || tsPassword.equals(" "))
            tsSettings = new TSSettings(tsServerUrl);
        else {
            tsSettings = new TSSettings(tsServerUrl, tsUserName, tsPassword);
        }

        return reason;
    }
}
