/*
 * Maps a Gson-parsed server reply about one pool entry: the entry itself as a nested PoolJson,
 * whether the sign and mobile-sign buttons are shown, the document path, its data as text with a
 * separate type string, a security sentence, attachment and related document lists, and view and
 * secrecy flags. Because it extends ResultBase, the same reply also carries ErrorCode and
 * ExceptionMessage, so callers can test hasError before reading the rest. Each JSON key comes from
 * the SerializedName annotation above its field, not from the Java field name.
 */
package ralrerix.esigner.types.dtos.service.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PoolExtendedJson extends ResultBase implements Serializable {

    /**
     * A boolean whose key is absent from the JSON stays false, so a missing flag reads the same as
     * a flag sent as false.
     */
    @SerializedName("BtnDocumentSignVisibility")
    private boolean btnDocumentSignVisibility;

    @SerializedName("BtnDocumentMobileSignVisibility")
    private boolean btnDocumentMobileSignVisibility;

    @SerializedName("DocumentPath")
    private String documentPath;

    /**
     * Document content arrives as a String, not as bytes; DocumentDataType travels beside it as a
     * separate string, and this class interprets neither.
     */
    @SerializedName("DocumentData")
    private String documentData;

    @SerializedName("DocumentDataType")
    private String documentDataType;

    @SerializedName("SecuritySecretSentence")
    private String securitySecretSentence;

    /**
     * Both lists stay null, not empty, when the reply omits their key, so callers need a null
     * check before iterating.
     */
    @SerializedName("Attachments")
    private List<DocumentAttachmentJson> attachments;

    @SerializedName("RelatedDocuments")
    private List<DocumentRelatedDocumentJson> relatedDocuments;

    @SerializedName("UserCanViewDocument")
    private boolean userCanViewDocument;

    @SerializedName("IsSecret")
    private boolean isSecret;

    /**
     * Unlike the other fields, pool is public, so it can be read or replaced directly as well as
     * through getPool and setPool.
     */
    @SerializedName("Pool")
    public PoolJson pool;

    public PoolJson getPool() {
        return pool;
    }

    public void setPool(PoolJson pool) {
        this.pool = pool;
    }

    public boolean isBtnDocumentSignVisibility() {
        return btnDocumentSignVisibility;
    }

    public void setBtnDocumentSignVisibility(boolean btnDocumentSignVisibility) {
        this.btnDocumentSignVisibility = btnDocumentSignVisibility;
    }

    public boolean isBtnDocumentMobileSignVisibility() {
        return btnDocumentMobileSignVisibility;
    }

    public void setBtnDocumentMobileSignVisibility(boolean btnDocumentMobileSignVisibility) {
        this.btnDocumentMobileSignVisibility = btnDocumentMobileSignVisibility;
    }

    public String getDocumentPath() {
        return documentPath;
    }

    public void setDocumentPath(String documentPath) {
        this.documentPath = documentPath;
    }

    public String getDocumentData() {
        return documentData;
    }

    public void setDocumentData(String documentData) {
        this.documentData = documentData;
    }

    public String getDocumentDataType() {
        return documentDataType;
    }

    public void setDocumentDataType(String documentDataType) {
        this.documentDataType = documentDataType;
    }

    public String getSecuritySecretSentence() {
        return securitySecretSentence;
    }

    public void setSecuritySecretSentence(String securitySecretSentence) {
        this.securitySecretSentence = securitySecretSentence;
    }

    public List<DocumentAttachmentJson> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<DocumentAttachmentJson> attachments) {
        this.attachments = attachments;
    }

    public List<DocumentRelatedDocumentJson> getRelatedDocuments() {
        return relatedDocuments;
    }

    public void setRelatedDocuments(List<DocumentRelatedDocumentJson> relatedDocuments) {
        this.relatedDocuments = relatedDocuments;
    }

    public boolean isUserCanViewDocument() {
        return userCanViewDocument;
    }

    public void setUserCanViewDocument(boolean userCanViewDocument) {
        this.userCanViewDocument = userCanViewDocument;
    }

    public boolean isSecret() {
        return isSecret;
    }

    public void setSecret(boolean isSecret) {
        this.isSecret = isSecret;
    }

}
