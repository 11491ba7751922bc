/*
 * Drives the main window: it lists pool entries fetched from a service and sends a sign request
 * for the one selected. After FXML injection, initialize wires the table columns and selection
 * listener, binds the shared loaderVisible flag to the main pane and the loader overlay, and
 * starts the first load. Loading and signing each run on a new thread (GetPoolsTask,
 * DocumentSignTask) that reports back through getPoolsCallback or documentSignCallback, which
 * queue their work with Platform.runLater before touching controls. The pools list backs the
 * table, so the callbacks refresh the table by clearing and refilling it, while selectedPool holds
 * the row sign() acts on.
 */
package ralrerix.esigner.views;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.stream.Collectors;

import javafx.application.Platform;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Alert;
import javafx.scene.control.Label;
import javafx.scene.control.SplitPane;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.VBox;

import ralrerix.esigner.tasks.service.DocumentSignTask;
import ralrerix.esigner.tasks.service.GetPoolsTask;
import ralrerix.esigner.types.dtos.models.Delegation;
import ralrerix.esigner.types.dtos.models.DocumentSignResponse;
import ralrerix.esigner.types.dtos.models.Pool;
import ralrerix.esigner.types.dtos.models.RightTransfer;
import ralrerix.esigner.types.dtos.service.common.PoolJson;
import ralrerix.esigner.types.dtos.service.common.Session;
import ralrerix.esigner.types.dtos.service.request.GetPoolExtendedRequestJson;
import ralrerix.esigner.types.dtos.service.response.PagedResultJson;
import ralrerix.esigner.types.helpers.AlertHelper;
import ralrerix.esigner.types.listeners.service.DocumentSignListener;
import ralrerix.esigner.types.listeners.service.GetPoolsListener;
import ralrerix.esigner.types.smartcard.InitCertificateResult;

public class MainController implements Initializable, GetPoolsListener, DocumentSignListener {

    /**
     * Backing list handed to the table in getPoolItems; the same instance is reused on every
     * reload, so changes made by getPoolsCallback show up in the table directly.
     */
    private ObservableList<Pool> pools = FXCollections.observableArrayList();
    @FXML
    private TableView<Pool> poolTableView;
    @FXML
    private TableColumn<Pool, String> dateColumn;
    @FXML
    private TableColumn<Pool, String> fromColumn;
    @FXML
    private TableColumn<Pool, String> toColumn;
    @FXML
    private TableColumn<Pool, String> subjectColumn;
    @FXML
    private TableColumn<Pool, String> poolTypeEnumStringColumn;
    @FXML
    private TableColumn<Pool, Number> barcodeColumn;


    @FXML
    private Label labelTC;
    @FXML
    private Label labelName;
    @FXML
    private Label labelStartDate;
    @FXML
    private Label labelEndDate;

    @FXML
    private Label labelEmptyListPlaceholder;

    @FXML
    private VBox vBoxSign;

    @FXML
    private SplitPane splitPaneMain;

    @FXML
    private AnchorPane anchorPaneLoader;
    @FXML
    private Label labelLoader;

    /**
     * Row last reported by the selection listener; getPoolItems sets it to null, and sign() treats
     * null as nothing chosen.
     */
    private Pool selectedPool;

    /**
     * True while a background task is pending; initialize binds it so that true both disables
     * splitPaneMain and shows anchorPaneLoader.
     */
    SimpleBooleanProperty loaderVisible = new SimpleBooleanProperty(false);

    /**
     * Fills the identity labels from the certificate subject's serial number and common name, and
     * formats the validity start and end with a day.month.four-digit-year pattern. It writes to
     * injected labels, so it must be called after FXML loading has injected them.
     */
    public void setInitCertificateResult(InitCertificateResult initCertificateResult) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy");

        labelTC.setText(initCertificateResult.geteCertificate().getSubject().getSerialNumberAttribute());
        labelName.setText(initCertificateResult.geteCertificate().getSubject().getCommonNameAttribute());
        labelStartDate.setText(simpleDateFormat.format(initCertificateResult.geteCertificate().getNotBefore().getTime()));
        labelEndDate.setText(simpleDateFormat.format(initCertificateResult.geteCertificate().getNotAfter().getTime()));
    }


    @Override
    public void initialize(URL url, ResourceBundle resourceBundle) {

        // Disable the main split pane and show the loader while waiting for a service callback
        splitPaneMain.disableProperty().bind(loaderVisible);
        anchorPaneLoader.visibleProperty().bind(loaderVisible);
        // The sign panel stays hidden until a row is selected or a non-empty list arrives.
        vBoxSign.setVisible(false);


        toColumn.setCellValueFactory(cellData -> cellData.getValue().toProperty());
        subjectColumn.setCellValueFactory(cellData -> cellData.getValue().subjectProperty());
        fromColumn.setCellValueFactory(cellData -> cellData.getValue().fromProperty());
        dateColumn.setCellValueFactory(cellData -> cellData.getValue().dateProperty());
        poolTypeEnumStringColumn.setCellValueFactory(cellData -> cellData.getValue().poolTypeEnumStringProperty());
        barcodeColumn.setCellValueFactory(cellData -> cellData.getValue().barcodeProperty());
        // The new value can be null when the selection is cleared; it is passed on unchanged.
        poolTableView.getSelectionModel().selectedItemProperty().addListener((observable, oldValue, newValue) -> {
            tableViewSelectionChanged(newValue);
        });

        // The first load starts only after the bindings and listeners exist, so the loader overlay
        // and the table updates from the callback take effect.
        getPoolItems();
    }

    /**
     * Resets the selection, attaches the list, shows the loader and starts GetPoolsTask on a new
     * thread with this controller as listener. It returns at once, and rows arrive later through
     * getPoolsCallback. Calling it again while a load is pending starts a second thread.
     */
    private void getPoolItems() {

        // Clear Selection
        selectedPool = null;
        poolTableView.setItems(pools);
        poolTableView.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);

        this.showLoader("Belgeler getiriliyor");
        Thread thread = new Thread(new GetPoolsTask(this));
        thread.start();
    }

    /**
     * Shows the sign panel for any selection change, null included; sign() checks for that case.
     */
    private void tableViewSelectionChanged(Pool newValue) {

        selectedPool = newValue;
        vBoxSign.setVisible(true);

    }

    private void showLoader() {

        this.showLoader("");
    }

    private void showLoader(String loaderText) {

        labelLoader.setText(loaderText);
        loaderVisible.set(true);
    }

    /**
     * Clears the text and sets the flag to false, which re-enables the main pane and hides the
     * overlay through the bindings.
     */
    private void hideLoader() {

        labelLoader.setText("");
        loaderVisible.set(false);
    }


    @FXML
    private void refreshDocuments() {

        this.getPoolItems();
    }


    @FXML
    private void sign() {

        try {

            // A pool whose PoolJson is null has no id to send, so it is rejected the same way as
            // no selection.
            if (selectedPool == null || selectedPool.getPoolJson() == null) {

                AlertHelper.showAlert("Uyarı",
                        "Lütfen imzalamak istediğiniz belgeyi seçiniz.",
                        Alert.AlertType.WARNING);

                return;
            }

            GetPoolExtendedRequestJson model = new GetPoolExtendedRequestJson();
            model.setPoolId(selectedPool.getPoolJson().getId());
            model.setDocumentId(selectedPool.getPoolJson().getDocumentId());


            // Session Bilgileri
            List<Integer> delegationIds = new ArrayList<>();
            if (Session.getLoginResponse().getDelegations() != null && Session.getLoginResponse().getDelegations().size() > 0) {

                delegationIds = Session.getLoginResponse().getDelegations().stream().map(Delegation::getId).collect(Collectors.toList());
            }

            List<Integer> rightTransferIds = new ArrayList<>();
            if (Session.getLoginResponse().getRightTransfers() != null && Session.getLoginResponse().getRightTransfers().size() > 0) {

                rightTransferIds = Session.getLoginResponse().getRightTransfers().stream().map(RightTransfer::getId).collect(Collectors.toList());
            }


            model.setDelegationIds(delegationIds);
            model.setRightTransferIds(rightTransferIds);
            // The three department-id lists are copied from the login response as they are,
            // without the null check used above.
            model.setDepartmentsWhichUserIsManagerOfIds(Session.getLoginResponse().getDepartmentsWhichUserIsManagerOfIds());
            model.setDepartmentsWhichUsersDelegationsIsManagerOfIds(Session.getLoginResponse().getDepartmentsWhichUsersDelegationsIsManagerOfIds());
            model.setInheritedDepartmentRightIds(Session.getLoginResponse().getInheritedDepartmentRightIds());


            // Called after every field is set and before the model is handed to the task.
            model.setBaseValues();

            this.showLoader("Belge İmzalanıyor. Lütfen Bekleyiniz.");
            // Only exceptions thrown on this thread while building the request reach the catch
            // below; failures on the task's thread are not caught here.
            Thread thread = new Thread(new DocumentSignTask(this, model));
            thread.start();

        } catch (Exception e) {

            AlertHelper.showErrorAlert(
                    "İmzalama işlemi sırasında bir hata oluştu.",
                    e.getMessage());
        }
    }


    @Override
    public void getPoolsCallback(PagedResultJson model) {

        // Control and list updates are queued onto the JavaFX application thread, since the
        // callback may arrive on the background thread.
        Platform.runLater(() -> {

            // Clear Items
            pools.clear();
            // The list is cleared and the sign panel hidden before the error check, so a failed
            // load leaves an empty table, and the placeholder label keeps its previous visibility
            // on that path.
            vBoxSign.setVisible(false);

            // Handle errors
            if (model.hasError()) {

                AlertHelper.showErrorAlert(model.getErrorMessage());
                hideLoader();
                return;
            }

            // For example, three PoolJson results become three Pool rows, the placeholder is
            // hidden and the sign panel shown; a null or empty result shows the placeholder and
            // leaves the panel hidden.
            if (model.getResult() != null && model.getResult().size() > 0) {
                for (PoolJson poolJson : model.getResult()) {

                    Pool pool = new Pool(poolJson);
                    pools.add(pool);
                }

                labelEmptyListPlaceholder.setVisible(false);
                vBoxSign.setVisible(true);
            } else {

                labelEmptyListPlaceholder.setVisible(true);
            }

            hideLoader();
        });
    }

    @Override
    public void documentSignCallback(DocumentSignResponse model) {

        Platform.runLater(() -> {

            // Hidden first so that every branch below, the early error return included, re-enables
            // the main pane.
            hideLoader();

            // Handle errors
            if (model.hasError()) {

                AlertHelper.showErrorAlert(model.getErrorMessage());
                return;
            }

            // On success the list is reloaded, which shows the loader again and clears
            // selectedPool until the new rows arrive.
            if (model.isResult()) {
                AlertHelper.showAlert("",
                        "Belge başarıyla imzalandı.",
                        Alert.AlertType.INFORMATION);

                // Reload the list after a successful signing
                getPoolItems();

            } else {
                // Reached when there is no error flag but the result is false; the error message
                // is appended right after the fixed text.
                AlertHelper.showAlert("Hata",
                        "Belge imzalanamadı." + model.getErrorMessage(),
                        Alert.AlertType.ERROR);
            }
        });
    }
}
