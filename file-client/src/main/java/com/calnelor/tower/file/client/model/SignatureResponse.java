/*
 * Reports the outcome of a signature request as a status code, a message and an optional
 * SignatureResult. Instances come from the static factories: ok and failed set the code from the
 * OK and Fail constants. from copies in whatever code the caller gives, which may be neither.
 */
package com.calnelor.tower.file.client.model;

public class SignatureResponse {

    /**
     * The codes are the strings "1" and "0"; a response built by from may hold a code equal to
     * neither.
     */
    public static final String OK = String.valueOf(1);
    public static final String Fail = String.valueOf(0);

    private String code;
    private String message;
    private SignatureResult result;

    /**
     * No result is set, so getResult returns null for this success response.
     */
    public static SignatureResponse ok(String message){
        SignatureResponse response = new SignatureResponse();
        response.setCode(SignatureResponse.OK);
        response.setMessage(message);
        return response;
    }

    public static SignatureResponse ok(String message, SignatureResult result){
        SignatureResponse response = new SignatureResponse();
        response.setCode(SignatureResponse.OK);
        response.setMessage(message);
        response.result = result;
        return response;
    }

    /**
     * Only the code and message are set; result stays null on failure.
     */
    public static SignatureResponse failed(String message){
        SignatureResponse response = new SignatureResponse();
        response.setCode(SignatureResponse.Fail);
        response.setMessage(message);
        return response;
    }

    public static SignatureResponse from(String code, String message){
        SignatureResponse response = new SignatureResponse();
        response.setCode(code);
        response.setMessage(message);
        return response;
    }

    /**
     * Passing a null result gives the same state as from(code, message).
     */
    public static SignatureResponse from(String code, String message, SignatureResult result){
        SignatureResponse response = new SignatureResponse();
        response.setCode(code);
        response.setMessage(message);
        response.setResult(result);
        return response;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public SignatureResult getResult() {
        return result;
    }

    public void setResult(SignatureResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // The message is wrapped in single quotes and the code is not; result prints through its
        // own toString.
        return "SignatureResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", result=" + result +
                '}';
    }
}
