package com.calnelor.tower.file.client.model;

/**
 * Access policy of a stored file. value() is the path prefix of the files under that policy.
 */
public enum Policy {
    PUBLIC_POLICY("public/");

    private String prefix;

    Policy(String prefix) {
        this.prefix = prefix;
    }

    public String value() {
        return prefix;
    }
}
