/*
 * Walks the login window through its jobs against each test's ESignerApiServer: listing and
 * remembering institutions, fetching and checking their settings, reading the card certificate,
 * and logging in with the PIN. Each step fires a controller handler, then waits for the resulting
 * view or closes and checks the message boxes it raised.
 */
package ralrerix.esigner.views;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Labeled;

import org.junit.jupiter.api.Test;

import ralrerix.esigner.types.dtos.models.SignerAppDataCustomer;
import ralrerix.esigner.types.dtos.service.common.Session;

import tr.gov.norverix.uekae.esya.api.smartcard.pkcs11.Pkcs12Card;

/**
 * Jobs J1-J5 through the login window as the program loads it, against the service stand-in and
 * the card file in stubs/.
 */
class LoginControllerTest extends FxTest {

    @Test
    void j1InstitutionsFilteredSortedAndSavedChoicePicked() throws Exception {
        // With no saved choice, the selection box appears and lists exactly two institutions, in
        // this order.
        load();
        awaitVisible("vBoxSelectCustomer");
        ComboBox<SignerAppDataCustomer> comboBox = field("comboBoxSelectCustomer");
        assertEquals(List.of("Akyaka Üniversitesi", "Nordvale Belediyesi"),
                fx(() -> comboBox.getItems().stream().map(SignerAppDataCustomer::getProjectName).collect(Collectors.toList())));

        // With id 101 saved, a fresh load skips the selection and goes straight to the login box.
        putChoice(101);
        load();
        awaitVisible("vBoxLogin");
        assertEquals(101, Session.getSelectedCustomer().getId());
        assertFalse(fx(() -> ((Node) field("vBoxSelectCustomer")).isVisible()));
    }

    @Test
    void j2ChoiceSavedAndSettingsRequested() throws Exception {
        load();
        awaitVisible("vBoxSelectCustomer");
        fire("customerSelectedAction");
        assertEquals(List.of("Lütfen kurum seçiniz"), closeAlerts());

        // Clearing the settings first makes the size check below prove they were fetched for this
        // choice.
        Session.setDepartmentSettings(null);
        choose("Nordvale Belediyesi");
        awaitVisible("vBoxLogin");
        assertEquals(101, savedChoice());
        assertEquals(2, Session.getDepartmentSettings().size());
    }

    @Test
    void j3SettingsCheckedAndLongNameShown() throws Exception {
        load();
        awaitVisible("vBoxSelectCustomer");
        choose("Akyaka Üniversitesi");
        // The first institution fails the settings check on its time-stamp address, so the
        // selection box comes back.
        assertEquals(List.of("Zaman damgası sunucu adresi bulunamadı."), closeAlerts());
        awaitVisible("vBoxSelectCustomer");

        choose("Nordvale Belediyesi");
        awaitVisible("vBoxLogin");
        // The second institution passes, and its long customer name fills the label.
        assertEquals("Nordvale Büyükşehir Belediye Başkanlığı", fx(() -> ((Labeled) field("labelCustomerName")).getText()));
    }

    @Test
    void j4CardCertificateFillsFormOrOffersRetry() throws Exception {
        putChoice(101);
        load();
        awaitVisible("vBoxLogin");
        // The default card's certificate fills the identity number, name and validity dates, the
        // dates in the UTC zone that FxTest sets.
        assertEquals(List.of("12345678950", "AHMET YILMAZ", "01.01.2026", "31.12.2036"), fx(() -> List.of(text("textFieldUsername"),
                text("textFieldFullName"), text("textFieldCertificateStartDate"), text("textFieldCertificateEndDate"))));
        assertTrue(fx(() -> ((Node) field("buttonLogin")).isVisible() && !((Node) field("buttonInitCertificate")).isVisible()));

        // With the card path pointing at a file without a card, the retry finds none and the
        // buttons swap back.
        System.setProperty(Pkcs12Card.PATH_PROPERTY, "stubs/card/no-card.p12");
        fire("initCertificateButtonAction");
        assertEquals(List.of("Akıllı Kart bulunamadı."), closeAlerts());
        assertTrue(fx(() -> !((Node) field("buttonLogin")).isVisible() && ((Node) field("buttonInitCertificate")).isVisible()));
    }

    @Test
    void j5PinCheckedThenMainWindowShowsTheCertificate() throws Exception {
        putChoice(101);
        load();
        awaitVisible("vBoxLogin");
        logIn("123");
        assertEquals(List.of("PIN 4 karakterden az olamaz"), closeAlerts());

        logIn("654321");
        // A wrong PIN raises an alert ending with the wrong-PIN text, and the login box stays
        // open.
        assertTrue(closeAlerts().get(0).endsWith("PIN hatalı."));
        awaitVisible("vBoxLogin");

        logIn(PIN);
        // The right PIN opens the main window, whose labels show the same certificate data.
        Parent main = mainWindow();
        assertEquals(List.of("12345678950", "AHMET YILMAZ", "01.01.2026", "31.12.2036"), fx(() -> List.of("#labelTC", "#labelName",
                "#labelStartDate", "#labelEndDate").stream().map(id -> ((Labeled) main.lookup(id)).getText()).collect(Collectors.toList())));
    }

    private void choose(String name) throws Exception {
        ComboBox<SignerAppDataCustomer> comboBox = field("comboBoxSelectCustomer");
        fx(() -> {
            // Selects by project name on the FX thread. orElseThrow fails the test if the name is
            // not listed.
            comboBox.getSelectionModel().select(comboBox.getItems().stream()
                    .filter(c -> c.getProjectName().equals(name)).findFirst().orElseThrow());
            return null;
        });
        fire("customerSelectedAction");
    }
}
