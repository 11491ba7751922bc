/*
 * Builds one JavaFX Alert per call through the private show method. Every public method feeds it a
 * type, title, optional header, content text and optional expandable details. The error variants
 * fix the title to "Hata"; the exception variant turns the stack trace into the details.
 */
package ralrerix.esigner.types.helpers;

import java.io.PrintWriter;
import java.io.StringWriter;

import javafx.scene.control.Alert;
import javafx.scene.control.TextArea;

/**
 * Modal JavaFX message boxes; each call waits until the user closes the box. Call on the FX
 * application thread.
 */
public class AlertHelper {

    public static void showAlert(String title, String text, Alert.AlertType alertType) {
        show(alertType, title, null, text, null);
    }

    public static void showErrorAlert(String text) {
        show(Alert.AlertType.ERROR, "Hata", null, text, null);
    }

    public static void showErrorAlert(String header, String text) {
        show(Alert.AlertType.ERROR, "Hata", header, text, null);
    }

    /**
     * Shows the exception's message; its stack trace sits in the expandable details.
     */
    public static void showExpandableErrorAlert(String header, Exception exception) {
        // Prints the full trace, causes included, into a string so it can sit in a read-only text
        // area. The message alone may be null, which leaves the content empty.
        StringWriter stackTrace = new StringWriter();
        exception.printStackTrace(new PrintWriter(stackTrace));
        show(Alert.AlertType.ERROR, "Hata", header, exception.getMessage(), stackTrace.toString());
    }

    public static void showExpandableErrorAlert(String header, String details) {
        show(Alert.AlertType.ERROR, "Hata", header, null, details);
    }

    private static void show(Alert.AlertType alertType, String title, String header, String text, String details) {
        Alert alert = new Alert(alertType);
        alert.setTitle(title);
        alert.setHeaderText(header);
        alert.setContentText(text);
        // With no details no expandable area is added, so the dialog offers no details toggle.
        if (details != null) {
            TextArea textArea = new TextArea(details);
            textArea.setEditable(false);
            textArea.setWrapText(true);
            alert.getDialogPane().setExpandableContent(textArea);
        }
        alert.showAndWait();
    }
}
