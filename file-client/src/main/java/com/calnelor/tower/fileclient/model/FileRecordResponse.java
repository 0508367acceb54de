/*
 * Wraps the result of a file record lookup in a code, a message and an optional list of records.
 * Static factories build each shape: ok and failed fix the code to OK or Fail, while from takes
 * any code as given.
 */
package com.calnelor.tower.fileclient.model;

import java.util.List;

public class FileRecordResponse {

    /**
     * The codes are the strings "1" and "0", not integers, so callers compare them with equals.
     */
    public final static String OK = String.valueOf(1);
    public final static String Fail = String.valueOf(0);

    private String code;//1:成功，0：失败

    private String message;


    private List<FileRecord> result;

    /**
     * Leaves result null, so readers must not assume a list is present even when the code is OK.
     */
    public static FileRecordResponse ok(String message){
        FileRecordResponse response = new FileRecordResponse();
        response.setCode(OK);
        response.setMessage(message);
        return response;
    }

    public static FileRecordResponse ok(String message, List<FileRecord> result){
        FileRecordResponse response = new FileRecordResponse();
        response.setCode(OK);
        response.setMessage(message);
        // Stores the caller's list itself, so later changes to that list show through the
        // response.
        response.result=result;
        return response;
    }

    public static FileRecordResponse failed(String message){
        FileRecordResponse response = new FileRecordResponse();
        response.setCode(Fail);
        response.setMessage(message);
        return response;
    }

    /**
     * Passes the code through unchecked, so a value other than OK or Fail is kept as is.
     */
    public static FileRecordResponse from(String code, String message){
        FileRecordResponse response = new FileRecordResponse();
        response.setCode(code);
        response.setMessage(message);
        return response;
    }

    public static FileRecordResponse from(String code, String message, List<FileRecord> result){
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

    public List<FileRecord> getResult() {
        return result;
    }

    public void setResult(List<FileRecord> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "FileRecordResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", result=" + result +
                '}';
    }
}
