/*
 * A generic envelope that carries a string code, a message and a typed result. The ok and fail
 * factories, and the constructors that take a ResponseCodes, copy code and message from that
 * constant's value() and desc(). Only fail(code, message, result) accepts free-form text. The
 * no-arg constructor leaves all three fields null until setters fill them.
 */
package com.calnelor.tower.file.client.model;

import io.swagger.annotations.ApiModel;

@ApiModel
public class BaseResponse<T> {

    private String code;

    private String message;

    private T result;

    /**
     * Leaves result null. D is inferred from the assignment target, for example
     * BaseResponse<List<FileConversionCount>> r = ok().
     */
    public static <D> BaseResponse<D> ok(){
        final BaseResponse<D> baseResponse = new BaseResponse<>();
        baseResponse.setCode(ResponseCodes.SUCCESS.value());
        baseResponse.setMessage(ResponseCodes.SUCCESS.desc());
        return baseResponse;
    }

    /**
     * A null result gives the same state as ok().
     */
    public static <D> BaseResponse<D> ok(D result){
        final BaseResponse<D> baseResponse = new BaseResponse<>();
        baseResponse.setCode(ResponseCodes.SUCCESS.value());
        baseResponse.setMessage(ResponseCodes.SUCCESS.desc());
        baseResponse.setResult(result);
        return baseResponse;
    }

    /**
     * Takes code and message as given, with no check that the code differs from the SUCCESS value.
     */
    public static <D> BaseResponse<D> fail(String code, String message, D result){
        final BaseResponse<D> baseResponse = new BaseResponse<>();
        baseResponse.setCode(code);
        baseResponse.setMessage(message);
        baseResponse.setResult(result);
        return baseResponse;
    }

    /**
     * Keeps result, so a FAIL response can still carry a payload.
     */
    public static <D> BaseResponse<D> fail(D result){
        final BaseResponse<D> baseResponse = new BaseResponse<>();
        baseResponse.setCode(ResponseCodes.FAIL.value());
        baseResponse.setMessage(ResponseCodes.FAIL.desc());
        baseResponse.setResult(result);
        return baseResponse;
    }

    public BaseResponse(){

    }

    public BaseResponse(ResponseCodes responseCode, T result){
        this.code = responseCode.value();
        this.message = responseCode.desc();
        this.result = result;
    }

    /**
     * Result stays null.
     */
    public BaseResponse(ResponseCodes responseCode){
        this.code = responseCode.value();
        this.message = responseCode.desc();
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

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    /**
     * Quotes code and message but prints result through its own toString. Null fields print as
     * null.
     */
    @Override
    public String toString() {
        return "BaseResponse{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", result=" + result +
                '}';
    }
}
