/*
 * Fixed set of basic error codes, each pairing a numeric code with a message, with lookup by
 * number falling back to SystemError.
 */
package com.calnelor.tower.common.errorcode;

/**
 * @Description: 基础错误枚举值
 * @ClassName BasicErrorCode
 */
public enum BasicErrorCode implements TowerErrorCode {
    SystemError(100001, "系统错误"),//通常为未知错误
    NotAuthError(100401, "未通过用户中心网关调用错误"),//未通过网关访问
    ParameterError(100403, "请求参数错误");


    private int code;
    private String msg;

    private BasicErrorCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * Changes the shared enum constant, which get then matches against.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return this.msg;
    }

    /**
     * Linear scan over the constants; an unmatched code such as 999 returns SystemError (100001)
     * rather than null.
     */
    public static TowerErrorCode get(int code) {
        for (BasicErrorCode errorCode : values()) {
            if (errorCode.getCode() == code) {
                return errorCode;
            }
        }

        return SystemError;
    }

    public TowerErrorCode valueOf(int code) {
        return get(code);
    }

}
