/*
 * Wraps the storage settings for one of a tenant's storage origins in a code, a message and an
 * optional OssSettings result. It uses the same "1"/"0" code strings and the same factory shapes
 * as FileRecordResponse.
 */
package com.calnelor.tower.fileclient.model;

public class GetStorageResponse {
    public final static String OK = String.valueOf(1);
    public final static String Fail = String.valueOf(0);
    private String code;//1:成功，0：失败

    private String message;

    private OssSettings result;

    /**
     * Reports success with no settings: result stays null, so an OK code alone does not mean
     * settings are present.
     */
    public static GetStorageResponse ok(String message){
        GetStorageResponse response = new GetStorageResponse();
        response.setCode(OK);
        response.setMessage(message);
        return response;
    }

    /**
     * Sets the field directly rather than through setResult. The effect is the same, since
     * setResult only assigns.
     */
    public static GetStorageResponse ok(String message, OssSettings result){
        GetStorageResponse response = new GetStorageResponse();
        response.setCode(OK);
        response.setMessage(message);
        response.result = result;
        return response;
    }

    /**
     * A failure always carries a null result, so callers should check the code before reading the
     * settings.
     */
    public static GetStorageResponse failed(String message){
        GetStorageResponse response = new GetStorageResponse();
        response.setCode(Fail);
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
     * The code is taken as given, so a caller may pair any code with a result.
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
        return "GetStorageResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", result=" + result +
                '}';
    }
}
