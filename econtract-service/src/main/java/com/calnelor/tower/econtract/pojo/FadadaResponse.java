/*
 * Generic holder for a provider reply, with the payload type T chosen at each call. Unknown JSON
 * keys are ignored rather than failing the parse, and the two URL fields are read from snake_case
 * names.
 */
package com.calnelor.tower.econtract.pojo;

import com.calnelor.tower.econtract.constant.FadadaConstant;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A Fadada reply: its code and message, the data of a seal upload, and the contract URLs.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FadadaResponse<T> {

    private String code;
    private String msg;
    private T data;

    @JsonProperty("download_url")
    private String donwloadUrl;

    @JsonProperty("viewpdf_url")
    private String viewUrl;

    /**
     * Compares SUCCESS_CODE with the code, so a missing code counts as failure, and the match is
     * exact and case-sensitive.
     */
    public boolean checkSuccess() {
        return FadadaConstant.SUCCESS_CODE.equals(code);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getDonwloadUrl() {
        return donwloadUrl;
    }

    public void setDonwloadUrl(String donwloadUrl) {
        this.donwloadUrl = donwloadUrl;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }
}
