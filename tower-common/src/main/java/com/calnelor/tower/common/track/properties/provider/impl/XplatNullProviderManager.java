/*
 * Implements a no-op provider manager: lookups ignore the key and return the caller's default, and
 * every class gets one shared provider.
 */
package com.calnelor.tower.common.track.properties.provider.impl;

import com.calnelor.tower.common.track.properties.provider.XplatProviderManager;

public class XplatNullProviderManager implements XplatProviderManager {
    public static final XplatNullProvider PROVIDER = new XplatNullProvider();

    @Override
    public String getProperty(String key, String defaultValue) {
        // The key is never read, so getProperty("a", "b") returns "b", and a null default yields
        // null.
        return defaultValue;
    }

    @Override
    public XplatNullProvider provider(Class clazz){
        return PROVIDER;
    }

    @Override
    public String toString(){
        return PROVIDER.toString();
    }
}
