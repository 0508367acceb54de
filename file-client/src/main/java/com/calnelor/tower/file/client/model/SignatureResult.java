package com.calnelor.tower.file.client.model;

/**
 * What a browser needs to post a file to OSS: the upload URL, the Base64 policy, its signature,
 * the access key id and the file's key.
 */
public class SignatureResult {

    private String urlStr;
    private String encodePolicy;
    private String filePath;
    private String oSSAccessKeyId;
    private String signature;

    public String getUrlStr() {
        return urlStr;
    }

    public void setUrlStr(String urlStr) {
        this.urlStr = urlStr;
    }

    public String getEncodePolicy() {
        return encodePolicy;
    }

    public void setEncodePolicy(String encodePolicy) {
        this.encodePolicy = encodePolicy;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getoSSAccessKeyId() {
        return oSSAccessKeyId;
    }

    public void setoSSAccessKeyId(String oSSAccessKeyId) {
        this.oSSAccessKeyId = oSSAccessKeyId;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
