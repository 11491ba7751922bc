/*
 * Drives Session.validateSettings through its static state: each check replaces the department
 * settings with the given list, then reads back the error texts. The cases run from no settings,
 * through a missing or unreadable signature setting, to a complete one. The last cases check that
 * failed checks keep the time-stamp settings the successful one built.
 */
package ralrerix.esigner.types.dtos.service.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.junit.jupiter.api.Test;

import ralrerix.esigner.types.dtos.enums.DepartmentSettingNameEnum;
import ralrerix.esigner.types.dtos.models.DepartmentSetting;

import tr.gov.norverix.uekae.esya.api.infra.tsclient.TSSettings;

class SessionTest {

    /**
     * Customer info with a long name present, so the customer-name message drops out of every case
     * that includes it.
     */
    private static final DepartmentSetting INFO = setting(DepartmentSettingNameEnum.CustomerInfo_Nullable_CustomerInfoSettings,
            "<CustomerInfoSettings><CustomerNameLong>K</CustomerNameLong></CustomerInfoSettings>");

    @Test
    void validateSettingsRules() throws Exception {
        // With no settings, both the signature message and the customer-name message appear, in
        // that order.
        assertEquals(List.of("E-İmza ayarları bulunamadı.", "Kurum adı bulunamadı."), validate());
        assertEquals(List.of("E-İmza ayarları bulunamadı."), validate(INFO));
        // An empty XML value counts as present but unreadable, which gives a different message
        // from an absent setting.
        assertEquals(List.of("E-İmza ayarları alınamadı."), validate(setting(DepartmentSettingNameEnum.DigitalSignatureSettings_DigitalSignatureSettings, ""), INFO));

        assertEquals(List.of(), validate(signature("<TimeStampServerUrl>http://ts</TimeStampServerUrl><TimeStampUsername>7</TimeStampUsername>"
                + "<TimeStampPassword>p</TimeStampPassword>"), INFO));
        // The successful check just above builds these settings. The assertSame at the end depends
        // on this order.
        TSSettings built = Session.getTsSettings();
        assertNotNull(built);
        // A single space is no address; a failed check leaves the time-stamp settings as they were.
        assertEquals(List.of("Zaman damgası sunucu adresi bulunamadı."), validate(signature("<TimeStampServerUrl> </TimeStampServerUrl>"), INFO));
        assertEquals(List.of("Zaman damgası sunucu adresi bulunamadı."), validate(signature(""), INFO));
        // Without the customer info only its message remains, since the address here is valid.
        assertEquals(List.of("Kurum adı bulunamadı."), validate(signature("<TimeStampServerUrl>http://ts</TimeStampServerUrl>")));
        assertSame(built, Session.getTsSettings());
    }

    private static DepartmentSetting setting(DepartmentSettingNameEnum name, String xml) {
        DepartmentSetting setting = new DepartmentSetting();
        setting.setDepartmentSettingNameEnum(name);
        setting.setXmlValue(xml);
        return setting;
    }

    private static DepartmentSetting signature(String elements) {
        return setting(DepartmentSettingNameEnum.DigitalSignatureSettings_DigitalSignatureSettings, "<DepartmentSettings>" + elements + "</DepartmentSettings>");
    }

    private static List<String> validate(DepartmentSetting... settings) throws Exception {
        Session.setDepartmentSettings(List.of(settings));
        return Session.validateSettings();
    }
}
