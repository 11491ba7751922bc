/*
 * Starts the JavaFX signing tool. It installs a process-wide handler for uncaught exceptions and
 * loads the login view from its FXML resource. It then hands that view's controller the primary
 * stage and the location of the main view, so the login screen can open the main screen itself.
 */
package ralrerix.esigner;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;

import ralrerix.esigner.types.helpers.AlertHelper;
import ralrerix.esigner.views.LoginController;

public class Main extends Application {

    @Override
    public void init() throws Exception {
        super.init();
    }

    /**
     * Shows an alert only when the failure happens on the JavaFX application thread, where alerts
     * must be built. On every thread, the message and stack trace still go to standard output.
     */
    private static void showError(Thread t,Throwable e){

        if (Platform.isFxApplicationThread())
            AlertHelper.showErrorAlert(e.getMessage());
         System.out.println("Uncaught exception: " + e.getMessage());
         e.printStackTrace();
    }

    @Override
    public void start(Stage primaryStage) throws Exception{

        Thread.setDefaultUncaughtExceptionHandler(Main::showError);
        FXMLLoader loader = new FXMLLoader();
        // Loading must come before getController, because the controller instance only exists once
        // the FXML has been loaded.
        Pane root = loader.load(getClass().getResourceAsStream("views/login.fxml"));
        LoginController loginController = loader.getController();
        loginController.setPrevStage(primaryStage);
        loginController.setUrlMain(getClass().getResource("views/main.fxml"));
        primaryStage.setScene(new Scene(root));
        primaryStage.getIcons().add(new Image(getClass().getResourceAsStream("resources/icon.png")));
        primaryStage.setResizable(false);
        primaryStage.setTitle("Ornek EBYS E-İmza Aracı");
        primaryStage.show();

    }


    public static void main(String[] args) {
        launch(args);
    }
}
