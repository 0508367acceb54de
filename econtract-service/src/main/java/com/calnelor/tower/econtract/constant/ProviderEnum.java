/*
 * Turns a stored provider code into a constant that holds its factory class names as plain
 * strings. Nothing here loads those classes; callers resolve a tenant's code through valueOf(int,
 * String).
 */
package com.calnelor.tower.econtract.constant;

/**
 * 电子合同/电子签章供应商。0 表示由系统指定，即 econtract.default / eseal.default 所命名的供应商。
 */
public enum ProviderEnum {

    /**
     * Both names point to the same class, so one factory serves contract and seal work for this
     * provider.
     */
    FADADA(1, "fadada", "com.calnelor.tower.econtract.factory.impl.FadadaClientFactory",
            "com.calnelor.tower.econtract.factory.impl.FadadaClientFactory"),
    /**
     * Chosen by a stored code of -1 or by a default name of dummy.
     */
    DUMMY(-1, "dummy", "com.calnelor.tower.econtract.factory.impl.DummyClientFactory",
            "com.calnelor.tower.econtract.factory.impl.DummyClientFactory");

    public static final int DEFAULT_CODE = 0;

    private int code;
    private String name;
    private String contractFactory;
    private String sealFactory;

    ProviderEnum(int code, String name, String contractFactory, String sealFactory) {
        this.code = code;
        this.name = name;
        this.contractFactory = contractFactory;
        this.sealFactory = sealFactory;
    }

    /**
     * Code 0 gives the provider named defaultName; any other code the provider with that code.
     * Null when none matches.
     */
    public static ProviderEnum valueOf(int code, String defaultName) {
        for (ProviderEnum provider : values()) {
            // Worked cases: code 0 with defaultName "dummy" returns DUMMY, and code 1 returns
            // FADADA whatever the default is. Code 0 with a null or unknown default name returns
            // null, and so does code 2.
            if (code == DEFAULT_CODE ? provider.name.equals(defaultName) : provider.code == code) {
                return provider;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public String getContractFactory() {
        return contractFactory;
    }

    public String getSealFactory() {
        return sealFactory;
    }
}
