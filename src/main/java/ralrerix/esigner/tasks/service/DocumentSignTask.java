/*
 * Signs one pool item end to end on a worker thread. It fetches the item's extended data, asks the
 * server to build a signing package, signs the returned digest with the smart card, then sends the
 * signature back to complete the signing. Each stage checks for a thrown exception, a null reply
 * and a server-reported error. On the first failure it fills the shared DocumentSignResponse with
 * a message and code, calls the listener once and stops. Session must already hold a login
 * response, since its access token and user id are read throughout.
 */
package ralrerix.esigner.tasks.service;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import ralrerix.esigner.types.dtos.models.DocumentSignResponse;
import ralrerix.esigner.types.dtos.service.common.CompleteSignData;
import ralrerix.esigner.types.dtos.service.common.PoolExtendedJson;
import ralrerix.esigner.types.dtos.service.common.Request;
import ralrerix.esigner.types.dtos.service.common.Session;
import ralrerix.esigner.types.dtos.service.request.CompleteSignOnEbysRequestJson;
import ralrerix.esigner.types.dtos.service.request.CreatePackageForSigningRequestJson;
import ralrerix.esigner.types.dtos.service.request.GetPoolExtendedRequestJson;
import ralrerix.esigner.types.dtos.service.response.CompleteSignOnEbysResponseJson;
import ralrerix.esigner.types.dtos.service.response.CreatePackageForSigningResponseJson;
import ralrerix.esigner.types.helpers.HttpClient;
import ralrerix.esigner.types.listeners.service.DocumentSignListener;
import ralrerix.esigner.types.smartcard.SignRequest;
import ralrerix.esigner.types.smartcard.SignResult;
import ralrerix.esigner.types.smartcard.SmartCardManager;

import tr.gov.norverix.uekae.esya.api.cmssignature.signature.ESignatureType;

public class DocumentSignTask implements Runnable {

    private DocumentSignListener listener;
    private GetPoolExtendedRequestJson request;
    /**
     * Shared user-facing message for the package creation and completion failures; only the error
     * code tells those cases apart.
     */
    private String packageError = "Sunucuda paket oluşturulamadı.";

    public DocumentSignTask(DocumentSignListener listener, GetPoolExtendedRequestJson request) {
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void run() {
        // Starts as a failure, and only the final step sets the result from the server, so every
        // early return reports false.
        DocumentSignResponse response = new DocumentSignResponse();
        response.setResult(false);
        // The same header map, carrying the session access token, is sent with all three server
        // calls.
        Map<String, String> headers = new HashMap<>();
        headers.put("AccessToken", Session.getLoginResponse().getAccessToken());
        request.setClientTypeName("EbysESigner");
        PoolExtendedJson poolExtended;
        // The anonymous TypeToken subclass captures the target type so HttpClient can deserialize
        // the JSON reply into it.
        Type typeOfT = new TypeToken<PoolExtendedJson>() {
        }.getType();
        try {
            poolExtended = new HttpClient<PoolExtendedJson>(typeOfT).post("GetPoolExtended",
                    new Request(request).toJson(), headers);
        } catch (Exception e) {
            e.printStackTrace();
            response.setExceptionMessage(e.getMessage());
            listener.documentSignCallback(response);
            return;
        }
        // A null reply is handled separately from a thrown exception and gets a fixed message and
        // its own code.
        if (poolExtended == null) {
            // KONTROL - Belge alınırken bir hata oluştu

            response.setExceptionMessage("Belge bilgileri getirilemedi.");
            response.setErrorCode("GetPoolExtended01");
            listener.documentSignCallback(response);
            return;
        }
        // hasError covers errors the server reports inside a well-formed reply; its message and
        // code are passed through unchanged.
        if (poolExtended.hasError()) {
            // KONTROL - Sunucudan hata mesajı aldı mı?

            response.setExceptionMessage(poolExtended.getExceptionMessage());
            response.setErrorCode(poolExtended.getErrorCode());
            listener.documentSignCallback(response);
            return;
        }
        CreatePackageForSigningRequestJson poolRequest = new CreatePackageForSigningRequestJson();
        // Attachment ids are sent only when the item has at least one attachment; otherwise the
        // field is left unset.
        if (poolExtended.getAttachments() != null && poolExtended.getAttachments().size() > 0) {
            poolRequest.setAttachmentIds(poolExtended.getAttachments().stream().map(a -> a.getId()).collect(Collectors.toList()));
        }
        poolRequest.setPoolItemId(poolExtended.getPool().getId());
        poolRequest.setSignerUserId(Session.getLoginResponse().getLoggedUserId());
        poolRequest.setLastEditDateAsString(poolExtended.getPool().getLastEditDateAsString());
        poolRequest.setBaseValues();
        CreatePackageForSigningResponseJson createPackageForSigningResponse;
        typeOfT = new TypeToken<CreatePackageForSigningResponseJson>() {
        }.getType();
        try {
            createPackageForSigningResponse = new HttpClient<CreatePackageForSigningResponseJson>(typeOfT).post("CreatePackageForSigning",
                    new Request(poolRequest).toJson(), headers);
        } catch (Exception e) {
            e.printStackTrace();
            response.setExceptionMessage(e.getMessage());
            listener.documentSignCallback(response);
            return;
        }
        if (createPackageForSigningResponse == null) {
            // KONTROL - Pakette hata oluştu

            response.setErrorCode("CreatePackageForSigning01");
            response.setExceptionMessage(packageError);
            listener.documentSignCallback(response);
            return;
        }
        if (createPackageForSigningResponse.hasError()) {
            // KONTROL - Sunucudan hata mesajı aldı mı?

            response.setExceptionMessage(createPackageForSigningResponse.getExceptionMessage());
            response.setErrorCode(createPackageForSigningResponse.getErrorCode());
            listener.documentSignCallback(response);
            return;
        }
        // The package reply must contain both a package response and an operation to do. Either
        // one missing is reported with its own code and the shared package message.
        if (createPackageForSigningResponse.getCreatePackageResponse() == null) {
            // KONTROL - Sunucuda Paket Oluşturulamadı

            response.setErrorCode("CreatePackageForSigning02");
            response.setExceptionMessage(packageError);
            listener.documentSignCallback(response);
            return;
        }
        if (createPackageForSigningResponse.getDocumentSignRequest2Json().getOperationTodo() == null) {
            response.setErrorCode("CreatePackageForSigning03");
            response.setExceptionMessage(packageError);
            listener.documentSignCallback(response);
            return;
        }
        // Collects values that the completion request later reads back, such as the operation to
        // do and the package path.
        CompleteSignData completeSignData = new CompleteSignData();
        completeSignData.setSignature(createPackageForSigningResponse.isSignature());
        completeSignData.setMobileSign(false);
        byte[] hashToBeSigned;
        // These defaults stay empty or false when the branch taken below does not fill them.
        // newLastEditDateIsNull is assigned in both branches and later decides whether a new edit
        // date is sent.
        String packagePathOnServer = "";
        boolean signedPaketOzetiFlag = false;
        String newLastEditDateString = "";
        String documentWithNumberOnItPathOnServer = "";
        String newDocumentPathOnServer = "";
        boolean packagePathOnServerFlag = false;
        boolean newLastEditDateIsNull;
        byte[] pdfWithCades = null;
        // There are two shapes of reply. If the server already supplied the signed package digest,
        // that digest is signed directly with no package path; otherwise the digest and path come
        // from the created package.
        if (createPackageForSigningResponse.getDocumentSignRequest2Json().getSignedPaketOzeti() != null) {
            // Sunucu paket özetini hazır gönderdi

            signedPaketOzetiFlag = true;
            newLastEditDateIsNull = createPackageForSigningResponse.getDocumentSignRequest2Json().getPoolNewLastEditDate() == null;
            if (!newLastEditDateIsNull) {
                newLastEditDateString = createPackageForSigningResponse.getDocumentSignRequest2Json().getPoolNewLastEditDate();
            }
            hashToBeSigned = createPackageForSigningResponse.getDocumentSignRequest2Json().getSignedPaketOzeti();
            pdfWithCades = createPackageForSigningResponse.getDocumentSignRequest2Json().getPdfToBeSignedWithCades();
            // In this branch the document id comes from the pool's document id, while the other
            // branch fills it from the pool item id.
            completeSignData.setDocumentId(poolExtended.getPool().getDocumentId());
            completeSignData.setDocumentSignOperationToDo(createPackageForSigningResponse.getDocumentSignRequest2Json().getOperationTodo());
            completeSignData.setPoolItemId(poolExtended.getPool().getId());
            completeSignData.setSignerUserId(Session.getLoginResponse().getLoggedUserId());
            completeSignData.setPaketOzetiBytes(hashToBeSigned);
            completeSignData.setPackagePathOnServer("");
        } else {
            // Paket sunucuda oluşturuldu, yol bilgisi ile devam edilir

            packagePathOnServerFlag = true;
            // Backslashes in the server path become '#', so a path a\b\c.zip becomes a#b#c.zip;
            // the completion request carries this altered form.
            packagePathOnServer = createPackageForSigningResponse.getCreatePackageResponse().getPackagePathOnServer().replace("\\", "#");
            newLastEditDateIsNull = createPackageForSigningResponse.getCreatePackageResponse().getPoolNewLastEditDate() == null;
            if (!newLastEditDateIsNull) {
                newLastEditDateString = createPackageForSigningResponse.getCreatePackageResponse().getPoolNewLastEditDate();
            }
            if (createPackageForSigningResponse.getDocumentSignResponse2Json().getDocumentWithNumberOnItPathOnServer() != null) {
                documentWithNumberOnItPathOnServer = createPackageForSigningResponse.getDocumentSignResponse2Json().getDocumentWithNumberOnItPathOnServer();
                documentWithNumberOnItPathOnServer = documentWithNumberOnItPathOnServer.replace("\\", "#");
            }
            if (createPackageForSigningResponse.getDocumentSignResponse2Json().getNewDocumentPathOnServer() != null) {
                newDocumentPathOnServer = createPackageForSigningResponse.getDocumentSignResponse2Json().getNewDocumentPathOnServer();
                newDocumentPathOnServer = newDocumentPathOnServer.replace("\\", "#");
            }
            hashToBeSigned = createPackageForSigningResponse.getCreatePackageResponse().getPaketOzetiData();
            pdfWithCades = createPackageForSigningResponse.getCreatePackageResponse().getPdfToBeSignedWithCades();
            completeSignData.setDocumentId(poolExtended.getPool().getId());
            completeSignData.setDocumentSignOperationToDo(createPackageForSigningResponse.getDocumentSignRequest2Json().getOperationTodo());
            completeSignData.setPaketOzetiBytes(hashToBeSigned);
            completeSignData.setPoolItemId(poolExtended.getPool().getId());
            completeSignData.setSignerUserId(Session.getLoginResponse().getLoggedUserId());
            completeSignData.setPackagePathOnServer(packagePathOnServer);

        }
        // The digest, the flag for a server-supplied digest, the signature kind and any PDF for
        // CAdES signing go to the card as a BES-type request.
        SignRequest signRequest = new SignRequest(hashToBeSigned, signedPaketOzetiFlag, createPackageForSigningResponse.isSignature(), ESignatureType.TYPE_BES, true, false, pdfWithCades);
        SignResult signResult = null;
        try {
            signResult = SmartCardManager.getInstance().sign(signRequest);
            // Exceptions collected by the card manager are joined with '-', so messages A and B
            // become the text A-B.
            if (signResult.getExceptions() != null && signResult.getExceptions().size() > 0) {
                // KONTROL - İmzalama sırasında hata oluştu mu?

                response.setExceptionMessage(signResult.getExceptions().stream().map(ex -> ex.getMessage()).collect(Collectors.joining("-")));
                response.setErrorCode("CreatePackageForSigning04");
                listener.documentSignCallback(response);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            response.setErrorCode("CreatePackageForSigning0551");
            response.setExceptionMessage("Belge imzalanırken bir hata oluştu");
            listener.documentSignCallback(response);
            return;
        }
        // A result without signed bytes, or with an empty array, counts as a failure even when no
        // exception was recorded.
        if (signResult == null || signResult.getSignedData() == null || signResult.getSignedData().length == 0) {
            response.setErrorCode("CreatePackageForSigning05");
            response.setExceptionMessage("İmzalanan veri alınamadı.");
            listener.documentSignCallback(response);
            return;
        }
        CompleteSignOnEbysRequestJson completeSignRequest = new CompleteSignOnEbysRequestJson();
        // The completion request is built from the pool data fetched at the start and the
        // operation kept in completeSignData.
        completeSignRequest.setPoolItemId(poolExtended.getPool().getId());
        completeSignRequest.setSignerUserId(Session.getLoginResponse().getLoggedUserId());
        completeSignRequest.setDocumentId(poolExtended.getPool().getDocumentId());
        completeSignRequest.setDocumentSignOperationToDo(completeSignData.getDocumentSignOperationToDo());
        // Binary results are sent as standard Base64 text inside the JSON request.
        completeSignRequest.setSignedDataAsString(Base64.getEncoder().encodeToString(signResult.getSignedData()));
        // The CAdES-signed PDF is attached only when the card returned non-empty bytes for it.
        if (signResult != null && signResult.getPdfSignedWithCades() != null && signResult.getPdfSignedWithCades().length > 0) {
            completeSignRequest.setPdfSignedWithCadesAsString(Base64.getEncoder().encodeToString(signResult.getPdfSignedWithCades()));
        }
        // Only the package-path branch sends the path; the server-digest branch leaves it out.
        if (packagePathOnServerFlag) {
            completeSignRequest.setPackagePathOnServer(completeSignData.getPackagePathOnServer());
        }
        // The new edit date string is parsed as yyyy-MM-dd'T'HH:mm:ss in the default time zone. If
        // parsing fails, the stack trace is printed and a null date is set.
        if (!newLastEditDateIsNull) {
            Date newDate = null;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            try {
                newDate = format.parse(newLastEditDateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            completeSignRequest.setPoolNewLastEditDate(newDate);
        }
        completeSignRequest.setBaseValues();
        CompleteSignOnEbysResponseJson completeSignOnEbysResponse = null;
        typeOfT = new TypeToken<CompleteSignOnEbysResponseJson>() {
        }.getType();
        try {
            completeSignOnEbysResponse = new HttpClient<CompleteSignOnEbysResponseJson>(typeOfT).post("CompleteSignOnEbys",
                    new Request(completeSignRequest).toJson(), headers);
        } catch (Exception e) {
            e.printStackTrace();
            response.setErrorCode("CreatePackageForSigning05");
            response.setExceptionMessage(packageError);
            listener.documentSignCallback(response);
            return;
        }
        if (completeSignOnEbysResponse == null) {
            response.setErrorCode("CreatePackageForSigning06");
            response.setExceptionMessage(packageError);
            listener.documentSignCallback(response);
            return;
        }
        if (completeSignOnEbysResponse.hasError()) {
            response.setErrorCode(completeSignOnEbysResponse.getErrorCode());
            response.setExceptionMessage(completeSignOnEbysResponse.getExceptionMessage());
            listener.documentSignCallback(response);
            return;
        }
        // Success is whatever result the completion reply reports, and the listener is called once
        // with it.
        response.setResult(completeSignOnEbysResponse.isResult());
        listener.documentSignCallback(response);
    }
}
