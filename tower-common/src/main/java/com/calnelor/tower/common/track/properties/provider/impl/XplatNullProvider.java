/*
 * Null-object provider whose every lookup reports that nothing is set, so callers such as
 * ConfigUtil fall back to their own sources.
 */
package com.calnelor.tower.common.track.properties.provider.impl;

import com.calnelor.tower.common.track.properties.provider.XplatAppIdProvider;
import com.calnelor.tower.common.track.properties.provider.XplatAppVersionProvider;
import com.calnelor.tower.common.track.properties.provider.XplatProvider;

import java.io.InputStream;

/**
 * The provider of XplatNullProviderManager: it holds no value, so it answers null, false or the
 * caller's default, and initializing it does nothing.
 */
public class XplatNullProvider implements XplatAppIdProvider, XplatAppVersionProvider {

    /**
     * Returning null means this provider reports no type that a caller could check.
     */
    @Override
    public Class<? extends XplatProvider> getType() {
        return null;
    }

    @Override
    public String getProperty(String propertyName, String defaultValue) {
        // Every property name gives back the caller's default, including a null default.
        return defaultValue;
    }

    @Override
    public void initialize() {
    }

    @Override
    public void initialize(InputStream inputStream) {
    }

    @Override
    public String getAppId() {
        return null;
    }

    /**
     * Because this is false, ConfigUtil reads the app.id system property instead.
     */
    @Override
    public boolean isAppIdSet() {
        return false;
    }

    @Override
    public String getAppVersion() {
        return null;
    }

    /**
     * Because this is false, ConfigUtil reads the app.version system property instead.
     */
    @Override
    public boolean isAppVersionSet() {
        return false;
    }

    @Override
    public String toString() {
        return "XplatNullProvider";
    }
}
