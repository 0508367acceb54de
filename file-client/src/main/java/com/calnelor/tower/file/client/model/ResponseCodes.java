package com.calnelor.tower.file.client.model;

/**
 * Response codes of the file service: "1" success and "0" failure, as FileRecordResponse writes
 * them, and a code for a request the service refuses.
 */
public enum ResponseCodes {
    SUCCESS("1", "成功"),
    FAIL("0", "失败"),
    ERROR_REQUEST("-1", "请求参数有误");

    private String code;
    private String desc;

    ResponseCodes(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String value() {
        return code;
    }

    public String desc() {
        return desc;
    }
}
