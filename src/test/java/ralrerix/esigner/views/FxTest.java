/*
 * Base for window tests. The FX runtime is started once, and each test gets its own
 * ESignerApiServer with a cleared saved choice, selected customer and card path. Tests then load
 * the login view, fire controller handlers by reflection, and poll UI state on the FX thread.
 * Every UI read or change goes through fx, which posts the work with runLater and waits up to 15
 * seconds for it.
 */
package ralrerix.esigner.views;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.prefs.Preferences;

import javafx.application.Platform;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.DialogPane;
import javafx.scene.control.PasswordField;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import esignerapi.ESignerApiServer;
import ralrerix.esigner.Main;
import ralrerix.esigner.types.dtos.service.common.Session;
import ralrerix.esigner.types.helpers.HttpClient;

import tr.gov.norverix.uekae.esya.api.smartcard.pkcs11.Pkcs12Card;

/**
 * Runs the program's windows as Main loads them, on the FX thread, against a fresh service
 * stand-in per test and the card file in stubs/; FXML handlers are fired and message boxes closed.
 */
abstract class FxTest {

    /**
     * Preferences key under which the login controller stores the chosen customer id.
     */
    static final String KEY = "SelectedCustomerId";
    static final String PIN = "123456";
    private static Preferences prefs;
    /**
     * The value held before the tests, or -1 when there was none, so restoreChoice can put the
     * user's own choice back.
     */
    private static int savedChoice;

    ESignerApiServer service;
    LoginController controller;

    @BeforeAll
    static void startFx() {
        // Fixed to UTC so the certificate dates shown in the windows match the expected strings on
        // any machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        prefs = Preferences.userRoot().node(LoginController.class.getName());
        savedChoice = prefs.getInt(KEY, -1);
        try {
            // Platform.startup throws IllegalStateException when the FX runtime is already up.
            Platform.startup(() -> { });
        } catch (IllegalStateException alreadyStarted) {
            // another test class started it
        }
        // Keeps the FX runtime alive after closeWindows hides the last window, so later tests can
        // still post work to it.
        Platform.setImplicitExit(false);
    }

    @AfterAll
    static void restoreChoice() {
        if (savedChoice == -1) {
            prefs.remove(KEY);
        } else {
            prefs.putInt(KEY, savedChoice);
        }
    }

    @BeforeEach
    void startService() throws Exception {
        service = new ESignerApiServer(0);
        service.start();
        // Points the customer-list address, which HttpClient reads from this property, at this
        // test's server.
        System.setProperty(HttpClient.SIGNER_APP_DATA_URL_PROPERTY, service.getBase() + "/ESignerApi.svc/json/GetSignerAppData");
        // Each test starts from the customer selection with the default card path.
        prefs.remove(KEY);
        Session.setSelectedCustomer(null);
        System.clearProperty(Pkcs12Card.PATH_PROPERTY);
    }

    @AfterEach
    void stopService() throws Exception {
        service.stop();
        closeWindows();
    }

    static void putChoice(int id) {
        prefs.putInt(KEY, id);
    }

    static int savedChoice() {
        // Reads 0 rather than -1 when nothing is saved.
        return prefs.getInt(KEY, 0);
    }

    void load() throws Exception {
        controller = fx(() -> {
            FXMLLoader loader = new FXMLLoader();
            loader.load(Main.class.getResourceAsStream("views/login.fxml"));
            LoginController login = loader.getController();
            // FXMLLoader sets neither of these, so the controller receives a new Stage and the
            // main view's URL here.
            login.setPrevStage(new Stage());
            login.setUrlMain(Main.class.getResource("views/main.fxml"));
            return login;
        });
    }

    /**
     * Types the PIN into the login form and presses the login button.
     */
    void logIn(String pin) throws Exception {
        fx(() -> {
            ((PasswordField) field("passwordFieldPwd")).setText(pin);
            return null;
        });
        fire("loginButtonAction");
    }

    /**
     * The root of the main window once it is open and done loading.
     */
    static Parent mainWindow() throws Exception {
        await(() -> Window.getWindows().stream().anyMatch(w -> w.getScene().getRoot().lookup("#poolTableView") != null));
        Parent root = fx(() -> Window.getWindows().stream().map(w -> w.getScene().getRoot())
                .filter(r -> r.lookup("#poolTableView") != null).findFirst().orElseThrow());
        // The main window counts as loaded once its loader overlay is hidden.
        await(() -> !root.lookup("#anchorPaneLoader").isVisible());
        return root;
    }

    static void closeWindows() throws Exception {
        fx(() -> {
            // Iterates a copy because hiding a window removes it from the live window list.
            new ArrayList<>(Window.getWindows()).forEach(Window::hide);
            return null;
        });
    }

    /**
     * Runs an FXML handler on the FX thread without waiting, since it may block in a message box.
     */
    void fire(String handler) throws Exception {
        Method method = LoginController.class.getDeclaredMethod(handler);
        method.setAccessible(true);
        // Anything thrown here goes to the FX thread's uncaught-exception handler, not to the
        // test. That includes handler failures, which arrive as InvocationTargetException.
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
    static List<String> closeAlerts() throws Exception {
        await(() -> Window.getWindows().stream().anyMatch(w -> w.getScene().getRoot() instanceof DialogPane));
        return fx(() -> {
            List<String> texts = new ArrayList<>();
            // Iterates a copy because firing a dialog's button closes it and changes the window
            // list.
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

    void awaitVisible(String node) throws Exception {
        await(() -> ((Node) field(node)).isVisible());
    }

    static void await(Callable<Boolean> condition) throws Exception {
        // Each poll runs the condition on the FX thread and sleeps 50 ms between tries. After 15
        // seconds the assertion fails with "timed out".
        for (long end = System.currentTimeMillis() + 15000; !fx(condition); Thread.sleep(50)) {
            assertFalse(System.currentTimeMillis() > end, "timed out");
        }
    }

    String text(String name) throws Exception {
        return ((TextField) field(name)).getText();
    }

    @SuppressWarnings("unchecked")
    <T> T field(String name) throws Exception {
        // Reads a private controller field by reflection. Because of the unchecked cast, a wrong
        // type only fails where the caller uses the value.
        Field field = LoginController.class.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(controller);
    }

    static <T> T fx(Callable<T> callable) throws Exception {
        FutureTask<T> task = new FutureTask<>(callable);
        Platform.runLater(task);
        // A failure inside the callable comes back wrapped in ExecutionException. Called from the
        // FX thread, this would wait on itself until the timeout.
        return task.get(15, TimeUnit.SECONDS);
    }
}
