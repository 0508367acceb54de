/*
 * Carries the outcome of a storage settings lookup as a status code, a message and an optional
 * OssSettings result. ok and failed fix the code to the OK or Fail constant, while from accepts
 * any code unchecked. A reader tells success from failure by comparing getCode with those
 * constants.
 */
package com.calnelor.tower.file.client.model;

public class GetStorageResponse {

    /**
     * The codes are the strings "1" and "0", built at run time, so compare them with equals rather
     * than ==.
     */
    public static final String OK = String.valueOf(1);
    public static final String Fail = String.valueOf(0);

    private String code;
    private String message;
    private OssSettings result;

    /**
     * result stays null here, so a success response may still carry no settings.
     */
    public static GetStorageResponse ok(String message){
        GetStorageResponse response = new GetStorageResponse();
        response.setCode(GetStorageResponse.OK);
        response.setMessage(message);
        return response;
    }

    public static GetStorageResponse ok(String message, OssSettings result){
        GetStorageResponse response = new GetStorageResponse();
        response.setCode(GetStorageResponse.OK);
        response.setMessage(message);
        // Writes the field directly rather than through setResult; the effect matches from, which
        // uses the setter.
        response.result = result;
        return response;
    }

    public static GetStorageResponse failed(String message){
        GetStorageResponse response = new GetStorageResponse();
        response.setCode(GetStorageResponse.Fail);
        response.setMessage(message);
        return response;
    }

    public static GetStorageResponse from(String code, String message){
        GetStorageResponse response = new GetStorageResponse();
        response.setCode(code);
        response.setMessage(message);
        return response;
    }

    /**
     * A null result here gives the same state as from(code, message).
     */
    public static GetStorageResponse from(String code, String message, OssSettings result){
        GetStorageResponse response = new GetStorageResponse();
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

    public OssSettings getResult() {
        return result;
    }

    public void setResult(OssSettings result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Relies on OssSettings.toString for the result part; null fields print as null.
        return "GetStorageResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", result=" + result +
                '}';
    }
}
