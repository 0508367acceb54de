/*
 * Mutable holder for database connection settings and mapper scanning locations, filled field by
 * field through its setters. Nothing is validated or defaulted: unset strings stay null and
 * maxActive stays zero until set.
 */
package com.calnelor.tower.common.datasource;

public class DataSouceProperties {

    private String url;
    private String user;
    /**
     * Kept as a plain string and returned exactly as set by getPassword.
     */
    private String password;
    /**
     * Primitive int, so an unset value reads as zero rather than null, and callers cannot tell
     * unset from an explicit zero.
     */
    private int maxActive;
    private String validationQuery;
    private String typeAliasesPackage;
    /**
     * A single string, not a list; any splitting into several locations is left to the caller.
     */
    private String mapperLocations;
    private String basePackage;

    public String getUrl() {
        return this.url;
    }

    public String getUser() {
        return this.user;
    }

    public String getPassword() {
        return this.password;
    }

    public int getMaxActive() {
        return this.maxActive;
    }

    public String getValidationQuery() {
        return this.validationQuery;
    }

    public String getTypeAliasesPackage() {
        return this.typeAliasesPackage;
    }

    public String getMapperLocations() {
        return this.mapperLocations;
    }

    public String getBasePackage() {
        return this.basePackage;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public void setUser(final String user) {
        this.user = user;
    }

    public void setPassword(final String password) {
        this.password = password;
    }

    public void setMaxActive(final int maxActive) {
        this.maxActive = maxActive;
    }

    public void setValidationQuery(final String validationQuery) {
        this.validationQuery = validationQuery;
    }

    public void setTypeAliasesPackage(final String typeAliasesPackage) {
        this.typeAliasesPackage = typeAliasesPackage;
    }

    public void setMapperLocations(final String mapperLocations) {
        this.mapperLocations = mapperLocations;
    }

    public void setBasePackage(final String basePackage) {
        this.basePackage = basePackage;
    }
}
