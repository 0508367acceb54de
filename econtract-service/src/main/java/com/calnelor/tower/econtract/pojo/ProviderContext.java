package com.calnelor.tower.econtract.pojo;

/**
 * Host and API version of one provider, bound from econtract.providerMap.* / eseal.providerMap.*.
 */
public class ProviderContext {

    private String host;
    private String version;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
