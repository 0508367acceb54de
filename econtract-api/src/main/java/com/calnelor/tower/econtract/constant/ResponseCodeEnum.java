/*
 * Standard response codes for the e-contract interface, each constant pairing a code string with a
 * Chinese message that is read through the two getters.
 */
package com.calnelor.tower.econtract.constant;

/**
 * 电子合同接口响应码标准
 */
public enum ResponseCodeEnum {

    /**
     * Every code shares the ELCCZZ prefix; 0400, 0401, 0403 and 0500 follow HTTP status numbers,
     * while 1001 and 1002 cover third-party call timeouts and errors.
     */
    SUCCESS("ELCCZZ0200","请求成功"),
    PARAM_ERROR("ELCCZZ0400","请求参数错误"),
    INVALID_USER("ELCCZZ0401","非法用户"),
    FORBIDDEN_REQUEST("ELCCZZ0403","超过限流的最大值，访问被拒绝"),
    SERVER_ERROR("ELCCZZ0500","服务器出现异常"),
    INVOCATION_TIMEOUT("ELCCZZ1001","第三方调用超时"),
    INVOCATION_ERROR("ELCCZZ1002","第三方调用异常");

    /**
     * Set only by the constructor and never reassigned, so each constant's code and message stay
     * fixed.
     */
    private String code;
    private String message;

    ResponseCodeEnum(String code,String message){
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
