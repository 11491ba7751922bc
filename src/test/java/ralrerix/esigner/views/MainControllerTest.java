/*
 * Drives the main window that opens after a login, through the JavaFX UI. Each test starts logged
 * in with the same choice and PIN, then reads the subjects in the pool table, selects rows,
 * presses the sign button and checks the alerts and the table. Sign presses are posted with
 * Platform.runLater and not awaited, so each press is followed by closeAlerts before the next
 * step. After a successful sign, the window root is fetched again before the table is read.
 */
package ralrerix.esigner.views;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.TableView;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ralrerix.esigner.types.dtos.models.Pool;
import ralrerix.esigner.types.dtos.service.common.Session;

import tr.gov.norverix.uekae.esya.api.smartcard.pkcs11.Pkcs12Card;

/**
 * Jobs J6 and J7 through the main window that the login opens, against the service stand-in.
 */
class MainControllerTest extends FxTest {

    /**
     * The three pool subjects the service returns for this user, in the order the table is
     * expected to list them.
     */
    private static final String REPORT = "2027 Yılı Bütçe Raporu";
    private static final String INVITATION = "Kent Konseyi Toplantı Daveti";
    private static final String SIGNED_BEFORE = "Park Düzenleme İhale Kararı";

    /**
     * Root of the main window; it is reassigned after each login and after each successful sign,
     * because every later lookup goes through it.
     */
    private Parent main;

    /**
     * The order is needed: the choice is stored before load, and the login box must be visible
     * before the PIN is entered.
     */
    @BeforeEach
    void logInToNordvale() throws Exception {
        putChoice(101);
        load();
        awaitVisible("vBoxLogin");
        logIn(PIN);
        main = mainWindow();
    }

    @Test
    void j6DocumentsFillTheTableOrThePlaceholderShows() throws Exception {
        // A non-empty table must also hide the empty-list placeholder.
        assertEquals(List.of(REPORT, INVITATION, SIGNED_BEFORE), subjects());
        assertFalse(fx(() -> main.lookup("#labelEmptyListPlaceholder").isVisible()));

        // the same user at the local test institution, where nothing waits
        closeWindows();
        // Points the selected customer at the local service's JSON endpoint, so the next login
        // gets an empty pool list; the windows are closed first so that mainWindow returns the new
        // one.
        Session.getSelectedCustomer().setServiceUrl(service.getBase() + "/ESignerApi.svc/json/");
        logIn(PIN);
        main = mainWindow();
        assertEquals(List.of(), subjects());
        assertTrue(fx(() -> main.lookup("#labelEmptyListPlaceholder").isVisible()));
    }

    @Test
    void j7SignedDocumentsLeaveTheList() throws Exception {
        // With no row selected, the press must only raise the selection prompt.
        sign();
        assertEquals(List.of("Lütfen imzalamak istediğiniz belgeyi seçiniz."), closeAlerts());

        // a new package, one with a PDF, then a package already signed by another user
        for (String subject : List.of(REPORT, INVITATION, SIGNED_BEFORE)) {
            // Each subject is signed in turn, and the loop waits until that subject has left the
            // table instead of checking at once, because the list is refreshed after the sign
            // completes.
            select(subject);
            sign();
            assertEquals(List.of("Belge başarıyla imzalandı."), closeAlerts());
            main = mainWindow();
            await(() -> table().getItems().stream().noneMatch(pool -> pool.getSubject().equals(subject)));
        }
        // Once all three are signed, the table is empty and the placeholder shows.
        assertTrue(fx(() -> main.lookup("#labelEmptyListPlaceholder").isVisible()));
    }

    @Test
    void signFailuresShowTheirMessageAndKeepTheDocument() throws Exception {
        select(REPORT);
        // The real token is saved and restored, so the two later failures run with a valid
        // session.
        String token = Session.getLoginResponse().getAccessToken();
        Session.getLoginResponse().setAccessToken("expired");
        sign();
        assertTrue(closeAlerts().get(0).contains("Oturum bulunamadı"));
        Session.getLoginResponse().setAccessToken(token);

        // Points the card loader at a keystore path for which the card lookup fails; the property
        // is cleared afterwards so it cannot reach the next step or other tests.
        System.setProperty(Pkcs12Card.PATH_PROPERTY, "stubs/card/no-card.p12");
        sign();
        assertTrue(closeAlerts().get(0).contains("Akıllı Kart bulunamadı."));
        System.clearProperty(Pkcs12Card.PATH_PROPERTY);

        // With the service stopped the sign fails on the connection; the last assertion checks
        // that none of the three failures removed a row.
        service.stop();
        sign();
        assertTrue(closeAlerts().get(0).contains("Connection refused"));
        assertEquals(List.of(REPORT, INVITATION, SIGNED_BEFORE), subjects());
    }

    private List<String> subjects() throws Exception {
        // Subjects in display order, compared as a whole list by the tests.
        return fx(() -> table().getItems().stream().map(Pool::getSubject).collect(Collectors.toList()));
    }

    private void select(String subject) throws Exception {
        fx(() -> {
            // orElseThrow fails the test right here if no row has the subject, so a misspelled
            // subject cannot select nothing silently.
            table().getSelectionModel().select(table().getItems().stream().filter(p -> p.getSubject().equals(subject)).findFirst().orElseThrow());
            return null;
        });
    }

    /**
     * Presses the sign button without waiting, since it may block in a message box.
     */
    private void sign() throws Exception {
        // The button is found by its label among all nodes with the button style class, not by an
        // id.
        Button button = fx(() -> (Button) main.lookupAll(".button").stream()
                .filter(b -> "Seçili Belgeyi İmzala".equals(((Button) b).getText())).findFirst().orElseThrow());
        // Waits for the loader overlay to hide, so the press does not land while a load is still
        // running.
        await(() -> !main.lookup("#anchorPaneLoader").isVisible());
        Platform.runLater(button::fire);
    }

    @SuppressWarnings("unchecked")
    private TableView<Pool> table() {
        // Unchecked cast: the lookup returns a Node, and the table is known to hold Pool rows.
        return (TableView<Pool>) main.lookup("#poolTableView");
    }
}
