/*
 * A plain bean: each field is a string that is read and written only through its getter and
 * setter, with no check on its value and no default.
 */
package com.fadada.sdk.client.request;

/**
 * Stand-in for the Fadada SDK's automatic-signing request (the SDK is not served by Maven Central).
 * Holds only the fields the econtract FadadaClient sets.
 */
public class ExtsignReq {

    private String client_role;
    private String customer_id;
    private String transaction_id;
    private String contract_id;
    private String doc_title;
    private String position_type;
    private String sign_keyword;
    private String keyword_strategy;
    private String signature_positions;
    private String notify_url;

    public String getClient_role() {
        return client_role;
    }

    public void setClient_role(String client_role) {
        this.client_role = client_role;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public String getDoc_title() {
        return doc_title;
    }

    public void setDoc_title(String doc_title) {
        this.doc_title = doc_title;
    }

    public String getPosition_type() {
        return position_type;
    }

    public void setPosition_type(String position_type) {
        this.position_type = position_type;
    }

    public String getSign_keyword() {
        return sign_keyword;
    }

    public void setSign_keyword(String sign_keyword) {
        this.sign_keyword = sign_keyword;
    }

    public String getKeyword_strategy() {
        return keyword_strategy;
    }

    public void setKeyword_strategy(String keyword_strategy) {
        this.keyword_strategy = keyword_strategy;
    }

    public String getSignature_positions() {
        return signature_positions;
    }

    public void setSignature_positions(String signature_positions) {
        this.signature_positions = signature_positions;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }
}
