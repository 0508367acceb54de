/*
 * Wraps the outcome of a file record request as a status code, a message and an optional list of
 * RecordEntity items. Static factories build each instance: ok and failed take the code from the
 * two constants, while from takes any code string as given. Callers therefore compare getCode
 * against OK or Fail to tell the cases apart.
 */
package com.calnelor.tower.file.client.model;

import java.util.List;

public class FileRecordResponse {

    /**
     * String.valueOf turns the ints into the codes "1" for success and "0" for failure; from never
     * checks a code against these.
     */
    public static final String OK = String.valueOf(1);
    public static final String Fail = String.valueOf(0);

    private String code;
    private String message;
    private List<RecordEntity> result;

    /**
     * Leaves result null, so callers reading getResult must handle null even on success.
     */
    public static FileRecordResponse ok(String message){
        FileRecordResponse response = new FileRecordResponse();
        response.setCode(FileRecordResponse.OK);
        response.setMessage(message);
        return response;
    }

    public static FileRecordResponse ok(String message, List<RecordEntity> result){
        FileRecordResponse response = new FileRecordResponse();
        response.setCode(FileRecordResponse.OK);
        response.setMessage(message);
        // Stores the caller's list reference itself rather than a copy, so later changes to that
        // list show in this response.
        response.result = result;
        return response;
    }

    /**
     * Sets only the code and message, so a failed response also has a null result.
     */
    public static FileRecordResponse failed(String message){
        FileRecordResponse response = new FileRecordResponse();
        response.setCode(FileRecordResponse.Fail);
        response.setMessage(message);
        return response;
    }

    public static FileRecordResponse from(String code, String message){
        FileRecordResponse response = new FileRecordResponse();
        response.setCode(code);
        response.setMessage(message);
        return response;
    }

    public static FileRecordResponse from(String code, String message, List<RecordEntity> result){
        FileRecordResponse response = new FileRecordResponse();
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

    public List<RecordEntity> getResult() {
        return result;
    }

    public void setResult(List<RecordEntity> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // The message is quoted but the code is not; a null field prints as null.
        return "FileRecordResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", result=" + result +
                '}';
    }
}
