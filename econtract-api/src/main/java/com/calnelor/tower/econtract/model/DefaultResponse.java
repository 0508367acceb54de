/*
 * Copies both the code and the message from one ResponseCodeEnum constant and keeps any result
 * object beside them. The no-arg constructor and Lombok accessors let JSON readers rebuild a reply
 * on the calling side.
 */
package com.calnelor.tower.econtract.model;

import com.calnelor.tower.econtract.constant.ResponseCodeEnum;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 电子合同接口统一响应：响应码、响应信息和结果
 */
@Data
@NoArgsConstructor
public class DefaultResponse implements Serializable {

    /**
     * Shared success reply whose result is null.
     */
    public static final DefaultResponse OK = new DefaultResponse(ResponseCodeEnum.SUCCESS, null);

    private String code;

    private String message;

    private Object result;

    public DefaultResponse(ResponseCodeEnum responseCode, Object result) {
        this.code = responseCode.getCode();
        this.message = responseCode.getMessage();
        this.result = result;
    }
}
