/*
 * Describes one pool entry as returned by the server and read with Gson: its id, subject, sender
 * and recipient sentences with tooltip texts, document number and id, dates, several status
 * markers and a code. It extends ResultBase, so a single entry can also report ErrorCode and
 * ExceptionMessage on its own. The JSON keys come only from the SerializedName annotations, and
 * they differ from the Java field names. ResultBase does not implement Serializable, so Java
 * serialization of a PoolJson leaves its two error fields out, and they come back as null after
 * deserialization.
 */
package ralrerix.esigner.types.dtos.service.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class PoolJson extends ResultBase implements Serializable {

    /**
     * Id is the entry's own identifier and DocumentId the document it refers to; both are plain
     * ints that stay 0 when the key is absent.
     */
    @SerializedName("Id")
    private int id;
    @SerializedName("Subject")
    private String subject;
    @SerializedName("ToSentence")
    private String toSentence;
    @SerializedName("ToSentenceToolTip")
    private String toSentenceToolTip;
    @SerializedName("FromSentence")
    private String fromSentence;
    @SerializedName("FromSentenceToolTip")
    private String fromSentenceToolTip;
    @SerializedName("DocumentNo")
    private String documentNo;
    /**
     * HasAttachment, HasNote, IsSigned and IsRead are held as strings, not booleans, so they keep
     * the server's text; Gson turns a JSON true into the string "true", so callers compare text
     * rather than test a flag.
     */
    @SerializedName("HasAttachment")
    private String hasAttachment;
    @SerializedName("HasNote")
    private String hasNote;
    @SerializedName("IsSigned")
    private String isSigned;
    @SerializedName("PoolTypeEnumString")
    private String poolTypeEnumString;
    @SerializedName("IsRead")
    private String isRead;
    @SerializedName("DocumentId")
    private int documentId;
    @SerializedName("DocumentDateAsString")
    private String documentDateAsString;
    @SerializedName("SentDateAsString")
    private String sentDateAsString;
    @SerializedName("DocumentMotionUidAsString")
    private String documentMotionUidAsString;
    /**
     * The boolean markers from here on default to false when their key is missing from the reply.
     */
    @SerializedName("IsDocumentForward")
    private boolean isDocumentForward;
    /**
     * The JSON key reads IsDocumentSentToArchive while the field and its accessors use the Send
     * spelling; changing the annotation text, not the field name, is what changes the mapping.
     */
    @SerializedName("IsDocumentSentToArchive")
    private boolean isDocumentSendToArchive;
    @SerializedName("IsDocumentSign")
    private boolean isDocumentSign;
    @SerializedName("IsDocumentReply")
    private boolean isDocumentReply;
    @SerializedName("IsTopSecret")
    private boolean isTopSecret;
    /**
     * Gson parses LastEditDate into a Date, while LastEditDateAsString keeps the server's text
     * unchanged. This class never derives one from the other, so the two can disagree if only one
     * is set.
     */
    @SerializedName("LastEditDate")
    private Date lastEditDate;
    @SerializedName("PoolTypeEnumNameAsString")
    private String poolTypeEnumNameAsString;
    @SerializedName("SdpCode")
    private String sdpCode;

    @SerializedName("LastEditDateAsString")
    private String lastEditDateAsString;

    /**
     * The explicit no-arg constructor leaves every field at its default, which is the state Gson
     * starts from before filling in the keys present in the reply.
     */
    public PoolJson()
    {

    }

    public String getLastEditDateAsString() {
        return lastEditDateAsString;
    }

    public void setLastEditDateAsString(String lastEditDateAsString) {
        this.lastEditDateAsString = lastEditDateAsString;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getToSentence() {
        return toSentence;
    }

    public void setToSentence(String toSentence) {
        this.toSentence = toSentence;
    }

    public String getToSentenceToolTip() {
        return toSentenceToolTip;
    }

    public void setToSentenceToolTip(String toSentenceToolTip) {
        this.toSentenceToolTip = toSentenceToolTip;
    }

    public String getFromSentence() {
        return fromSentence;
    }

    public void setFromSentence(String fromSentence) {
        this.fromSentence = fromSentence;
    }

    public String getFromSentenceToolTip() {
        return fromSentenceToolTip;
    }

    public void setFromSentenceToolTip(String fromSentenceToolTip) {
        this.fromSentenceToolTip = fromSentenceToolTip;
    }

    public String getDocumentNo() {
        return documentNo;
    }

    public void setDocumentNo(String documentNo) {
        this.documentNo = documentNo;
    }

    public String getHasAttachment() {
        return hasAttachment;
    }

    public void setHasAttachment(String hasAttachment) {
        this.hasAttachment = hasAttachment;
    }

    public String getHasNote() {
        return hasNote;
    }

    public void setHasNote(String hasNote) {
        this.hasNote = hasNote;
    }

    /**
     * Returns the raw String, so null means the key was absent, not that the entry is unsigned.
     */
    public String getIsSigned() {
        return isSigned;
    }

    public void setIsSigned(String isSigned) {
        this.isSigned = isSigned;
    }

    public String getPoolTypeEnumString() {
        return poolTypeEnumString;
    }

    public void setPoolTypeEnumString(String poolTypeEnumString) {
        this.poolTypeEnumString = poolTypeEnumString;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public int getDocumentId() {
        return documentId;
    }

    public void setDocumentId(int documentId) {
        this.documentId = documentId;
    }

    public String getDocumentDateAsString() {
        return documentDateAsString;
    }

    public void setDocumentDateAsString(String documentDateAsString) {
        this.documentDateAsString = documentDateAsString;
    }

    public String getDocumentMotionUidAsString() {
        return documentMotionUidAsString;
    }

    public void setDocumentMotionUidAsString(String documentMotionUidAsString) {
        this.documentMotionUidAsString = documentMotionUidAsString;
    }

    /**
     * The setter name drops the is prefix, so setDocumentForward writes isDocumentForward and
     * isDocumentForward reads it back; the other boolean pairs follow the same pattern.
     */
    public boolean isDocumentForward() {
        return isDocumentForward;
    }

    public void setDocumentForward(boolean isDocumentForward) {
        this.isDocumentForward = isDocumentForward;
    }

    public boolean isDocumentSendToArchive() {
        return isDocumentSendToArchive;
    }

    public void setDocumentSendToArchive(boolean isDocumentSendToArchive) {
        this.isDocumentSendToArchive = isDocumentSendToArchive;
    }

    public boolean isDocumentSign() {
        return isDocumentSign;
    }

    public void setDocumentSign(boolean isDocumentSign) {
        this.isDocumentSign = isDocumentSign;
    }

    public boolean isDocumentReply() {
        return isDocumentReply;
    }

    public void setDocumentReply(boolean isDocumentReply) {
        this.isDocumentReply = isDocumentReply;
    }

    public boolean isTopSecret() {
        return isTopSecret;
    }

    public void setTopSecret(boolean isTopSecret) {
        this.isTopSecret = isTopSecret;
    }

    public Date getLastEditDate() {
        return lastEditDate;
    }

    public void setLastEditDate(Date lastEditDate) {
        this.lastEditDate = lastEditDate;
    }

    public String getPoolTypeEnumNameAsString() {
        return poolTypeEnumNameAsString;
    }

    public void setPoolTypeEnumNameAsString(String poolTypeEnumNameAsString) {
        this.poolTypeEnumNameAsString = poolTypeEnumNameAsString;
    }

    public String getSdpCode() {
        return sdpCode;
    }

    public void setSdpCode(String sdpCode) {
        this.sdpCode = sdpCode;
    }

    public String getSentDateAsString() {
        return sentDateAsString;
    }

    public void setSentDateAsString(String sentDateAsString) {
        this.sentDateAsString = sentDateAsString;
    }
}
