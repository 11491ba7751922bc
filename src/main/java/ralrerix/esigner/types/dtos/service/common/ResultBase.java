/*
 * Holds the two error fields a server reply may carry and derives from them an error test and a
 * combined message.
 */
package ralrerix.esigner.types.dtos.service.common;

import com.google.gson.annotations.SerializedName;

public class ResultBase {
    @SerializedName("ErrorCode")
    private String errorCode;
    @SerializedName("ExceptionMessage")
    private String exceptionMessage;

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public void setExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Returns true when either field is non-null and non-empty; a single space therefore counts as
     * an error.
     */
    public boolean hasError(){
        if ((errorCode==null || errorCode.equalsIgnoreCase("")) && (exceptionMessage==null || exceptionMessage.equalsIgnoreCase("")))
            return false;
        return true;
    }

    /**
     * Appends each non-empty field followed by CRLF, errorCode first. For errorCode "E1" and no
     * exceptionMessage the result is "E1\r\n", and it is "" whenever hasError is false.
     */
    public String getErrorMessage()
    {
        String errorMessage="";
        if(!(errorCode==null || errorCode.equalsIgnoreCase("")))
            errorMessage+=errorCode +"\r\n";
        if(!(exceptionMessage==null || exceptionMessage.equalsIgnoreCase("")))
            errorMessage+=exceptionMessage +"\r\n";
        return errorMessage;
    }
}
