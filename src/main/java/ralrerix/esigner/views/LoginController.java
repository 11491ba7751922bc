/*
 * Drives the login window of the signing tool. On start it fetches the list of customer services
 * on a background thread, then either restores the previously chosen customer from user
 * preferences or shows a selector. It then loads and validates that customer's settings and reads
 * the smart card certificate. After the user enters a PIN, it signs a fixed payload with the card,
 * sends the Base64 signature to the login service, and on success opens the main window. Each step
 * runs as a task on a new thread and reports back through one of the listener callbacks, which
 * move onto the JavaFX thread with Platform.runLater before touching controls; shared state lives
 * in the static Session and in initCertificateResult.
 */
package ralrerix.esigner.views;

import java.awt.Desktop;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.net.URI;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.ResourceBundle;
import java.util.prefs.Preferences;
import java.util.stream.Collectors;

import javafx.application.Platform;
import javafx.collections.FXCollections;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.PasswordField;
import javafx.scene.control.ProgressIndicator;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;
import javafx.util.StringConverter;

import javax.xml.bind.JAXBException;
import javax.xml.stream.XMLStreamException;

import ralrerix.esigner.tasks.service.GetInitialSettingsTask;
import ralrerix.esigner.tasks.service.GetSignerAppDataTask;
import ralrerix.esigner.tasks.service.LoginTask;
import ralrerix.esigner.tasks.sign.InitCertificateTask;
import ralrerix.esigner.tasks.sign.SignTask;
import ralrerix.esigner.types.AppConstants;
import ralrerix.esigner.types.dtos.enums.DepartmentSettingNameEnum;
import ralrerix.esigner.types.dtos.models.CustomerInfoSettings;
import ralrerix.esigner.types.dtos.models.DepartmentSetting;
import ralrerix.esigner.types.dtos.models.SignerAppData;
import ralrerix.esigner.types.dtos.models.SignerAppDataCustomer;
import ralrerix.esigner.types.dtos.service.common.Session;
import ralrerix.esigner.types.dtos.service.request.ExternalLoginRequest;
import ralrerix.esigner.types.dtos.service.response.ExternalLoginResponse;
import ralrerix.esigner.types.dtos.service.response.GetInitialSettingsResponse;
import ralrerix.esigner.types.helpers.AlertHelper;
import ralrerix.esigner.types.helpers.OperatingSystem;
import ralrerix.esigner.types.helpers.XmlHelper;
import ralrerix.esigner.types.listeners.service.GetInitialSettingsListener;
import ralrerix.esigner.types.listeners.service.GetSignerAppDataListener;
import ralrerix.esigner.types.listeners.service.LoginTaskListener;
import ralrerix.esigner.types.listeners.sign.InitCertificateListener;
import ralrerix.esigner.types.listeners.sign.SignListener;
import ralrerix.esigner.types.smartcard.InitCertificateResult;
import ralrerix.esigner.types.smartcard.SignRequest;
import ralrerix.esigner.types.smartcard.SignResult;

import tr.gov.norverix.uekae.esya.api.cmssignature.signature.ESignatureType;
import tr.gov.norverix.uekae.esya.api.common.util.Base64;

/**
 * Acts as the FXML controller and as the listener for all five background tasks, so every task is
 * started with this instance as its callback target.
 */
public class LoginController implements Initializable, LoginTaskListener, InitCertificateListener, SignListener, GetInitialSettingsListener, GetSignerAppDataListener {

    @FXML // fx:id="labelCustomerName"
    private Label labelCustomerName; // Value injected by FXMLLoader

    @FXML // fx:id="textFieldUsername"
    private TextField textFieldUsername; // Value injected by FXMLLoader

    @FXML // fx:id="labelLoader"
    private Label labelLoader; // Value injected by FXMLLoader

    @FXML // fx:id="textFieldCertificateStartDate"
    private TextField textFieldCertificateStartDate; // Value injected by FXMLLoader

    @FXML // fx:id="textFieldCertificateEndDate"
    private TextField textFieldCertificateEndDate; // Value injected by FXMLLoader

    @FXML // fx:id="passwordFieldPwd"
    private PasswordField passwordFieldPwd; // Value injected by FXMLLoader

    @FXML // fx:id="textFieldFullName"
    private TextField textFieldFullName; // Value injected by FXMLLoader

    @FXML // fx:id="buttonLogin"
    private Button buttonLogin; // Value injected by FXMLLoader

    @FXML // fx:id="progressIndicator"
    private ProgressIndicator progressIndicator; // Value injected by FXMLLoader

    @FXML // fx:id="buttonSelectNewCustomer"
    private Button buttonSelectNewCustomer; // Value injected by FXMLLoader

    @FXML // fx:id="vBoxLogin"
    private VBox vBoxLogin; // Value injected by FXMLLoader

    @FXML // fx:id="vBoxLoader"
    private VBox vBoxLoader; // Value injected by FXMLLoader

    @FXML // fx:id="vBoxSelectCustomer"
    private VBox vBoxSelectCustomer; // Value injected by FXMLLoader

    @FXML // fx:id="buttonInitCertificate"
    private Button buttonInitCertificate; // Value injected by FXMLLoader

    /**
     * Raw-typed, but it holds SignerAppDataCustomer items set in getSignerAppDataCallback, which
     * is why customerSelectedAction casts the selected item.
     */
    @FXML // fx:id="comboBoxSelectCustomer"
    private ComboBox comboBoxSelectCustomer; // Value injected by FXMLLoader




    /**
     * Stage of this login window; switchView closes it, so it must be set before a login can
     * succeed.
     */
    private Stage prevStage;

    /**
     * FXML location of the main view; while it is null, switchView returns without changing
     * windows and the loader pane stays visible.
     */
    private URL urlMain;

    /**
     * Per-user preferences node named after this class's fully qualified name, created in
     * initialize and used to remember the last chosen customer across runs.
     */
    private Preferences prefs;

    /**
     * Preference key under which the chosen customer's id is stored and later read back in
     * getSignerAppDataCallback.
     */
    private String selectedCustomerIdKey="SelectedCustomerId";


    @FXML
    private void loginButtonAction() {
        login();
    }


    /**
     * Returns to the customer selector from the login form; the loader pane is left as it is.
     */
    @FXML
    private void selectNewCustomerAction() {
        vBoxLogin.setVisible(false);
        vBoxSelectCustomer.setVisible(true);
    }

    /**
     * Saving the id means the next launch skips the selector and goes straight to loading this
     * customer's settings.
     */
    @FXML
    private void customerSelectedAction() {

        if (comboBoxSelectCustomer.getSelectionModel() == null || comboBoxSelectCustomer.getSelectionModel().isEmpty()) {
            AlertHelper.showErrorAlert("Lütfen kurum seçiniz");
            return;
        }

        SignerAppDataCustomer selectedItem = (SignerAppDataCustomer) comboBoxSelectCustomer.getSelectionModel().getSelectedItem();

        prefs.putInt(selectedCustomerIdKey, selectedItem.getId());
        Session.setSelectedCustomer(selectedItem);
        getSettings();
    }

    /**
     * Retry path, reached through the button that initCertificateCallback shows when the card
     * could not be read.
     */
    @FXML
    private void initCertificateButtonAction() {
        initCertificate();
    }

    /**
     * Pressing Enter in the PIN field behaves the same as the login button.
     */
    @FXML
    private void onPasswordFieldKeyPressed(KeyEvent event) {
        if (event.getCode().equals(KeyCode.ENTER)) {
            login();
        }
    }

    /**
     * Checks run in order: a customer must be selected, then the PIN must be non-empty, then it
     * must have at least 4 characters. For example, "" fails the second check and "123" fails the
     * third, each with its own warning.
     */
    private void login() {

        if (Session.getSelectedCustomer() == null) {
            AlertHelper.showAlert("Uyarı", "Lütfen önce kurum seçiniz", Alert.AlertType.WARNING);
            return;
        }

        if (passwordFieldPwd.getText().equalsIgnoreCase("")) {
            AlertHelper.showAlert("Uyarı", "PIN alanı boş geçilemez", Alert.AlertType.WARNING);
            return;
        }

        if (passwordFieldPwd.getText().length() < 4) {
            AlertHelper.showAlert("Uyarı", "PIN 4 karakterden az olamaz", Alert.AlertType.WARNING);
            return;
        }

        vBoxLoader.setVisible(true);
        vBoxLogin.setVisible(false);
        labelLoader.setText("Kullanıcı Bilgileri Kontrol Ediliyor. \n Lütfen Bekleyiniz...");

        // The PIN is stored in Session before the sign task is started, so it is already set when
        // that task runs.
        Session.setPin(passwordFieldPwd.getText());
        // The bytes of the word "login" are signed instead of a document. The result arrives in
        // signCallback, which forwards the signature to the login service.
        SignRequest request = new SignRequest("login".getBytes(), false, false, ESignatureType.TYPE_BES, true, false, null);
        new Thread(new SignTask(this, request)).start();
    }

    /**
     * Reads the card on a new thread; the result arrives in initCertificateCallback off the FX
     * thread.
     */
    private void initCertificate() {

        new Thread(new InitCertificateTask(this)).start();
    }

    /**
     * Fetches the customer service list on a new thread; the result arrives in
     * getSignerAppDataCallback.
     */
    private void getSignerAppData() {

        new Thread(new GetSignerAppDataTask(this)).start();
    }

    public void setPrevStage(Stage prevStage) {
        this.prevStage = prevStage;
    }

    public void setUrlMain(URL urlMain) {
        this.urlMain = urlMain;
    }

    /**
     * Called by FXMLLoader after the fields are injected. It hides the login and selector panes
     * and starts the first step of the flow.
     */
    @Override
    public void initialize(URL url, ResourceBundle bundle) {


        prefs = Preferences.userRoot().node(this.getClass().getName());

        vBoxLogin.setVisible(false);
        vBoxSelectCustomer.setVisible(false);
        progressIndicator.setVisible(true);

        // Binding managed to visible makes a hidden button also drop out of layout, so the login
        // and retry buttons can swap places without leaving a gap.
        buttonInitCertificate.managedProperty().bindBidirectional(buttonInitCertificate.visibleProperty());
        buttonSelectNewCustomer.managedProperty().bindBidirectional(buttonSelectNewCustomer.visibleProperty());
        buttonLogin.managedProperty().bindBidirectional(buttonLogin.visibleProperty());

        labelLoader.setText("Sistem Bilgileri Okunuyor \n Lütfen Bekleyiniz...");
        getSignerAppData();
    }

    /**
     * Shows the loader instead of the selector while settings are fetched; the result arrives in
     * getInitialSettingsCallback.
     */
    private void getSettings() {
        vBoxLoader.setVisible(true);
        vBoxSelectCustomer.setVisible(false);
        labelLoader.setText("Sistem ve Sertifika Bilgileri Okunuyor. \n Lütfen Bekleyiniz...");

        new Thread(new GetInitialSettingsTask(this)).start();
    }

    /**
     * Builds a new stage from urlMain and hands the stored certificate result to MainController.
     * The new window is shown only after the login stage has been closed. Load errors propagate to
     * loginTaskCallback.
     */
    @FXML
    public void switchView(ExternalLoginResponse response) throws IOException {
        if (urlMain == null) {
            return;
        }
        Stage stage = new Stage();
        stage.setTitle("Nordvale EBYS E-İmza Aracı");
        FXMLLoader loader = new FXMLLoader(urlMain);
        Pane root = loader.load();
        Scene scene = new Scene(root);
        stage.setScene(scene);
        MainController mainController = loader.getController();
        // The window icon is loaded from the classpath relative to MainController's class.
        stage.getIcons().add(new Image(mainController.getClass().getResourceAsStream("/ralrerix/esigner/resources/icon.png")));
        // Passes on the result that initCertificateCallback stored.
        mainController.setInitCertificateResult(initCertificateResult);

        prevStage.close();
        stage.show();
    }

    /**
     * On a service error the login form comes back with the message. On success the response is
     * kept in Session before switching views, and any exception from switchView, such as an FXML
     * load failure, restores the form instead of leaving the loader up.
     */
    @Override
    public void loginTaskCallback(ExternalLoginResponse response) {

        Platform.runLater(() -> {


            if (response.hasError()) {
                vBoxLoader.setVisible(false);
                vBoxLogin.setVisible(true);
                AlertHelper.showErrorAlert("loginTaskCallback02", response.getErrorMessage());
            } else {
                Session.setLoginResponse(response);
                try {
                    switchView(response);
                } catch (Exception e) {
                    vBoxLoader.setVisible(false);
                    vBoxLogin.setVisible(true);
                    AlertHelper.showExpandableErrorAlert("loginTaskCallback01", e);
                    e.printStackTrace();
                }
            }


        });
    }

    /**
     * Last successfully read certificate, set only on the success path of initCertificateCallback
     * and forwarded to the main window.
     */
    InitCertificateResult initCertificateResult;
    /**
     * Set to true once a certificate has been read successfully.
     */
    boolean isInit = false;

    /**
     * Has three outcomes. If the task reported exceptions, the first one is shown. If no
     * certificate was found, a card-not-found error is shown. In both failure cases the login
     * button is swapped for the retry button. Otherwise the certificate details fill the form.
     */
    @Override
    public void initCertificateCallback(InitCertificateResult result) {
        Platform.runLater(() -> {
            labelLoader.setText("");
            if (result.getExceptions().size() > 0) {
                vBoxLogin.setVisible(true);
                vBoxLoader.setVisible(false);
                buttonLogin.setVisible(false);
                buttonInitCertificate.setVisible(true);

                AlertHelper.showExpandableErrorAlert("initCertificateCallback01", result.getExceptions().get(0));
                return;
            }
            if (result.geteCertificate() == null) {
                vBoxLogin.setVisible(true);
                buttonLogin.setVisible(false);
                vBoxLoader.setVisible(false);
                buttonInitCertificate.setVisible(true);

                AlertHelper.showErrorAlert("Akıllı Kart bulunamadı.");
                return;
            }

            passwordFieldPwd.requestFocus();
            isInit = true;
            initCertificateResult = result;
            buttonInitCertificate.setVisible(false);
            buttonLogin.setVisible(true);
            // Username comes from the subject's serial number attribute, and signCallback later
            // sends this field's text to the login task; the full name comes from the common name.
            textFieldUsername.setText(result.geteCertificate().getSubject().getSerialNumberAttribute());
            textFieldFullName.setText(result.geteCertificate().getSubject().getCommonNameAttribute());

            // Validity dates are shown as two-digit day and month plus four-digit year, separated
            // by dots.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");

            String startDate = dateFormat.format(result.geteCertificate().getNotBefore().getTime());
            String endDate = dateFormat.format(result.geteCertificate().getNotAfter().getTime());

            textFieldCertificateStartDate.setText(startDate);
            textFieldCertificateEndDate.setText(endDate);


            vBoxLogin.setVisible(true);
            vBoxLoader.setVisible(false);
            passwordFieldPwd.requestFocus();
            passwordFieldPwd.setFocusTraversable(true);

        });
    }

    /**
     * On failure only the first exception's text is shown and the login form returns so the PIN
     * can be retried. On success the signed bytes are Base64-encoded into the login request and
     * the signer is kept in Session before LoginTask starts.
     */
    @Override
    public void signCallback(SignResult result) {

        Platform.runLater(() -> {
            if (result.getExceptions().size() > 0) {
                vBoxLoader.setVisible(false);
                vBoxLogin.setVisible(true);
                AlertHelper.showErrorAlert(result.getExceptions().get(0).toString());
            } else {
                ExternalLoginRequest request = new ExternalLoginRequest();
                request.setSignedData(Base64.encode(result.getSignedData()));
                Session.setSigner(result.getBaseSigner());
                new Thread(new LoginTask(this, request, textFieldUsername.getText())).start();
            }
        });
    }

    /**
     * Every failure path hides the loader and login panes and reopens the customer selector, so
     * the user can pick another customer. Validation only runs after the settings are stored in
     * Session.
     */
    @Override
    public void getInitialSettingsCallback(GetInitialSettingsResponse response) {

        Platform.runLater(() -> {

            if (response.hasError()) {
                vBoxLoader.setVisible(false);
                vBoxLogin.setVisible(false);
                vBoxSelectCustomer.setVisible(true);
                AlertHelper.showAlert("Hata", response.getErrorMessage(), Alert.AlertType.ERROR);
                return;
            }

            if (response.getSettings() == null || response.getSettings().size() == 0) {
                vBoxLoader.setVisible(false);
                vBoxLogin.setVisible(false);
                vBoxSelectCustomer.setVisible(true);
                AlertHelper.showErrorAlert("Sistem ayarları alınamadı.");
                return;
            }

            Session.setDepartmentSettings(response.getSettings());

            /*
             * servis ayarlari geldi. ayarlarin icerigi uygun mu kontrol edelim.
             * */

            List<String> validationMessages;
            try {
                // Parse errors while validating are treated like failed validation, with a generic
                // message.
                validationMessages = Session.validateSettings();
            } catch (JAXBException | XMLStreamException | UnsupportedEncodingException e) {
                AlertHelper.showErrorAlert("Sistem ayarları doğrulanamadı.");
                vBoxLoader.setVisible(false);
                vBoxLogin.setVisible(false);
                vBoxSelectCustomer.setVisible(true);
                return;
            }

            if (validationMessages.size() > 0) {
                // Several messages are shown in one alert, one per line; for example, two messages
                // become two lines joined by the platform line separator.
                String errorMessage = String.join(System.lineSeparator(), validationMessages);

                AlertHelper.showErrorAlert(errorMessage);
                vBoxLoader.setVisible(false);
                vBoxLogin.setVisible(false);
                vBoxSelectCustomer.setVisible(true);
            } else {

                // Reads the optional customer-info setting for the header label. A deserialize
                // failure is only printed and does not block certificate reading.
                Optional<DepartmentSetting> customerInfo = Session.getDepartmentSettings().stream().filter(item -> item.getDepartmentSettingNameEnum() == DepartmentSettingNameEnum.CustomerInfo_Nullable_CustomerInfoSettings).findFirst();
                if(customerInfo.isPresent()){
                    try {
                        CustomerInfoSettings customerInfoSettings = XmlHelper.deserialize(customerInfo.get().getXmlValue(), CustomerInfoSettings.class);
                        if(customerInfoSettings!=null){
                            labelCustomerName.setText(customerInfoSettings.getCustomerNameLong());
                        }

                    } catch (JAXBException | UnsupportedEncodingException | XMLStreamException e) {
                        e.printStackTrace();
                    }
                }

                // The card is read only after the settings have passed validation.
                initCertificate();
            }

        });
    }

    /**
     * If data or its service list is missing, an alert is shown and the loader stays on screen,
     * since nothing else is made visible. Otherwise the version check, filtering, sorting and
     * customer restore run in that order.
     */
    @Override
    public void getSignerAppDataCallback(SignerAppData data) {

        Platform.runLater(() -> {


            if (data == null) {
                AlertHelper.showErrorAlert("Kurum bilgileri getirilemedi.");
                System.out.println("getSignerAppDataCallback01");
                return;
            }
            if (data.getServices() == null) {
                AlertHelper.showErrorAlert("Kurum bilgileri getirilemedi.");
                System.out.println("getSignerAppDataCallback02");
                return;
            }


            // When running under a debugger, offer a local test service as well
            RuntimeMXBean runtimeMxBean = ManagementFactory.getRuntimeMXBean();
            List<String> arguments = runtimeMxBean.getInputArguments();
            // The debugger is detected by looking for the jdwp agent option in the JVM's input
            // arguments, and the extra entry is enabled so it survives the filter below.
            boolean isDebug = arguments.toString().indexOf("-agentlib:jdwp") > 0;
            if (isDebug) {
                SignerAppDataCustomer testCustomer = new SignerAppDataCustomer();
                testCustomer.setServiceUrl("http://localhost:41765/ESignerApi.svc/json/");
                testCustomer.setEnabled(true);
                testCustomer.setProjectName("Nordvale Local");
                testCustomer.setId(9999999);
                testCustomer.setOrderNumber(9999999);
                testCustomer.setTestService(true);
                data.getServices().add(testCustomer);


            }


            // The update prompt appears only when the service reports a non-empty version that
            // differs from AppConstants.appVersion, and only on Mac or Windows. Whatever the user
            // chooses, the flow continues to the customer list.
            if (data.getAppVersion() != null && data.getAppVersion().getSignerApp() != null && !data.getAppVersion().getSignerApp().isEmpty()) {
                if (!data.getAppVersion().getSignerApp().equals(AppConstants.appVersion)) {

                    String downloadLink = "";

                    if (OperatingSystem.isMac()) {
                        downloadLink = "https://downloads.example/esigner/mac/eSigner.pkg";
                    } else if (OperatingSystem.isWindows()) {
                        downloadLink = "https://downloads.example/esigner/windows/eSigner.msi";
                    }

                    if (!downloadLink.isEmpty()) {
                        Alert alert = new Alert(Alert.AlertType.CONFIRMATION, "Uygulamanın yeni sürümü mevcut indirmek için lütfen Tamam düğmesine tıklayınız.", ButtonType.OK, ButtonType.CANCEL);
                        alert.showAndWait();

                        if (alert.getResult() == ButtonType.OK) {
                            try {

                                Desktop.getDesktop().browse(new URI(downloadLink));
                            } catch (Exception e) {
                                // If the browser cannot be opened, the download link is put in the
                                // alert's detail text so it can be copied by hand.
                                AlertHelper.showExpandableErrorAlert("İndirme bağlantısı açılırken bir hata oluştu. Lütfen hata detayından indirme bağlantısını alınız.", "İndirme Bağlantısı : " + downloadLink + System.lineSeparator() + e.getMessage());
                            }
                        }

                    }
                }
            }


            // Disabled services are removed before sorting, so they can neither be chosen nor
            // restored from preferences.
            data.setServices(data.getServices().stream().filter(SignerAppDataCustomer::isEnabled).collect(Collectors.toList()));

            // Sorted by project name in natural string order.
            Collections.sort(data.getServices(), Comparator.comparing(SignerAppDataCustomer::getProjectName));

            comboBoxSelectCustomer.setItems(FXCollections.observableList(data.getServices()));


            // Shows each customer by project name, with a " (Test) " suffix for test services.
            comboBoxSelectCustomer.setConverter(new StringConverter<SignerAppDataCustomer>() {

                @Override
                public String toString(SignerAppDataCustomer object) {
                    return object.getProjectName() + (object.isTestService() ? " (Test) " : "");
                }

                @Override
                public SignerAppDataCustomer fromString(String string) {
                    return null;
                }
            });


            if (selectedCustomerIdKey != null && !selectedCustomerIdKey.isEmpty()) {

                // If nothing is stored, prefs.getInt returns 0, so only a customer whose id is 0
                // would match. A saved customer that is now missing or disabled falls through to
                // the selector.
                Optional<SignerAppDataCustomer> foundCustomer = data.getServices().stream().filter(d -> d.getId() == prefs.getInt(selectedCustomerIdKey, 0)).findFirst();
                if (foundCustomer.isPresent()) {
                    vBoxLoader.setVisible(false);
                    vBoxSelectCustomer.setVisible(false);
                    Session.setSelectedCustomer(foundCustomer.get());
                    // Skips the selector and goes straight to loading settings for the remembered
                    // customer.
                    getSettings();
                    return;
                }
            }

            // No customer was restored, so the list is offered for manual selection.
            vBoxLoader.setVisible(false);
            vBoxSelectCustomer.setVisible(true);
        });
    }
}
