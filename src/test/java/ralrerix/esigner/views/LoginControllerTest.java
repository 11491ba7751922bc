package ralrerix.esigner.views;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.prefs.Preferences;
import java.util.stream.Collectors;

import javafx.application.Platform;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Labeled;
import javafx.scene.control.TextField;
import javafx.stage.Window;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import esignerapi.ESignerApiServer;
import ralrerix.esigner.Main;
import ralrerix.esigner.types.dtos.models.SignerAppDataCustomer;
import ralrerix.esigner.types.dtos.service.common.Session;
import ralrerix.esigner.types.helpers.HttpClient;

import tr.gov.norverix.uekae.esya.api.smartcard.pkcs11.Pkcs12Card;

/**
 * Jobs J1-J4 through the login window as the program loads it, against the service stand-in and
 * the card file in stubs/.
 */
class LoginControllerTest {

    private static final String KEY = "SelectedCustomerId";
    private static ESignerApiServer service;
    private static Preferences prefs;
    private static int savedChoice;

    private LoginController controller;

    @BeforeAll
    static void startUp() throws Exception {
        service = new ESignerApiServer(0);
        service.start();
        System.setProperty(HttpClient.SIGNER_APP_DATA_URL_PROPERTY, service.getBase() + "/ESignerApi.svc/json/GetSignerAppData");
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        prefs = Preferences.userRoot().node(LoginController.class.getName());
        savedChoice = prefs.getInt(KEY, -1);
        Platform.startup(() -> { });
        Platform.setImplicitExit(false);
    }

    @AfterAll
    static void tearDown() {
        if (savedChoice == -1) {
            prefs.remove(KEY);
        } else {
            prefs.putInt(KEY, savedChoice);
        }
        service.stop();
    }

    @BeforeEach
    void noSavedChoice() {
        prefs.remove(KEY);
        Session.setSelectedCustomer(null);
        System.clearProperty(Pkcs12Card.PATH_PROPERTY);
    }

    @Test
    void j1InstitutionsFilteredSortedAndSavedChoicePicked() throws Exception {
        load();
        awaitVisible("vBoxSelectCustomer");
        ComboBox<SignerAppDataCustomer> comboBox = field("comboBoxSelectCustomer");
        assertEquals(List.of("Akyaka Üniversitesi", "Nordvale Belediyesi"),
                fx(() -> comboBox.getItems().stream().map(SignerAppDataCustomer::getProjectName).collect(Collectors.toList())));

        prefs.putInt(KEY, 101);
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

        Session.setDepartmentSettings(null);
        choose("Nordvale Belediyesi");
        awaitVisible("vBoxLogin");
        assertEquals(101, prefs.getInt(KEY, 0));
        assertEquals(2, Session.getDepartmentSettings().size());
    }

    @Test
    void j3SettingsCheckedAndLongNameShown() throws Exception {
        load();
        awaitVisible("vBoxSelectCustomer");
        choose("Akyaka Üniversitesi");
        assertEquals(List.of("Zaman damgası sunucu adresi bulunamadı."), closeAlerts());
        awaitVisible("vBoxSelectCustomer");

        choose("Nordvale Belediyesi");
        awaitVisible("vBoxLogin");
        assertEquals("Nordvale Büyükşehir Belediye Başkanlığı", fx(() -> ((Labeled) field("labelCustomerName")).getText()));
    }

    @Test
    void j4CardCertificateFillsFormOrOffersRetry() throws Exception {
        prefs.putInt(KEY, 101);
        load();
        awaitVisible("vBoxLogin");
        assertEquals(List.of("12345678950", "AHMET YILMAZ", "01.01.2026", "31.12.2036"), fx(() -> List.of(text("textFieldUsername"),
                text("textFieldFullName"), text("textFieldCertificateStartDate"), text("textFieldCertificateEndDate"))));
        assertTrue(fx(() -> ((Node) field("buttonLogin")).isVisible() && !((Node) field("buttonInitCertificate")).isVisible()));

        System.setProperty(Pkcs12Card.PATH_PROPERTY, "stubs/card/no-card.p12");
        fire("initCertificateButtonAction");
        assertEquals(List.of("Akıllı Kart bulunamadı."), closeAlerts());
        assertTrue(fx(() -> !((Node) field("buttonLogin")).isVisible() && ((Node) field("buttonInitCertificate")).isVisible()));
    }

    private void load() throws Exception {
        controller = fx(() -> {
            FXMLLoader loader = new FXMLLoader();
            loader.load(Main.class.getResourceAsStream("views/login.fxml"));
            return loader.getController();
        });
    }

    private void choose(String name) throws Exception {
        ComboBox<SignerAppDataCustomer> comboBox = field("comboBoxSelectCustomer");
        fx(() -> {
            comboBox.getSelectionModel().select(comboBox.getItems().stream()
                    .filter(c -> c.getProjectName().equals(name)).findFirst().orElseThrow());
            return null;
        });
        fire("customerSelectedAction");
    }

    /**
     * Runs an FXML handler on the FX thread without waiting, since it may block in a message box.
     */
    private void fire(String handler) throws Exception {
        Method method = LoginController.class.getDeclaredMethod(handler);
        method.setAccessible(true);
        Platform.runLater(() -> {
            try {
                method.invoke(controller);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /**
     * Waits for message boxes, then closes them with their first button and gives their texts.
     */
    private List<String> closeAlerts() throws Exception {
        await(() -> Window.getWindows().stream().anyMatch(w -> w.getScene().getRoot() instanceof DialogPane));
        return fx(() -> {
            List<String> texts = new ArrayList<>();
            for (Window window : new ArrayList<>(Window.getWindows())) {
                if (window.getScene().getRoot() instanceof DialogPane) {
                    DialogPane pane = (DialogPane) window.getScene().getRoot();
                    texts.add(pane.getContentText());
                    ((Button) pane.lookupButton(pane.getButtonTypes().get(0))).fire();
                }
            }
            return texts;
        });
    }

    private void awaitVisible(String node) throws Exception {
        await(() -> ((Node) field(node)).isVisible());
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 15000; !fx(condition); Thread.sleep(50)) {
            assertFalse(System.currentTimeMillis() > end, "timed out");
        }
    }

    private String text(String name) throws Exception {
        return ((TextField) field(name)).getText();
    }

    @SuppressWarnings("unchecked")
    private <T> T field(String name) throws Exception {
        Field field = LoginController.class.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(controller);
    }

    private static <T> T fx(Callable<T> callable) throws Exception {
        FutureTask<T> task = new FutureTask<>(callable);
        Platform.runLater(task);
        return task.get(15, TimeUnit.SECONDS);
    }
}
