package com.calnelor.tower.data.convert.model;

import io.swagger.annotations.ApiModel;

/**
 * Result envelope of the data-convert service: code OK ("1") or Fail ("0"), a message, and the
 * result when there is one.
 */
@ApiModel
public class Response<T> {

    public static final String OK = String.valueOf(1);

    private String code;
    private String message;
    private T result;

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

    @Override
    public String toString() {
        return "Response{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", result=" + result +
                '}';
    }
}
