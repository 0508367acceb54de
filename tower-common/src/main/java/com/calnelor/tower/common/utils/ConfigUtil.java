package com.calnelor.tower.common.utils;

import com.calnelor.tower.common.track.properties.provider.XplatAppIdProvider;
import com.calnelor.tower.common.track.properties.provider.XplatAppVersionProvider;
import com.calnelor.tower.common.track.properties.provider.XplatProviderManager;
import com.calnelor.tower.common.track.properties.provider.impl.XplatNullProviderManager;

/**
 * Application id and version for the logback converters. A value the provider holds wins; the
 * provider of XplatNullProviderManager holds none, so the system properties app.id and
 * app.version are read then, and an unset one gives null.
 */
public class ConfigUtil {

    private static final XplatProviderManager PROVIDER_MANAGER = new XplatNullProviderManager();

    public static String getAppId() {
        XplatAppIdProvider provider = (XplatAppIdProvider) PROVIDER_MANAGER.provider(XplatAppIdProvider.class);
        return provider.isAppIdSet() ? provider.getAppId() : System.getProperty("app.id");
    }

    public static String getAppVersion() {
        XplatAppVersionProvider provider = (XplatAppVersionProvider) PROVIDER_MANAGER.provider(XplatAppVersionProvider.class);
        return provider.isAppVersionSet() ? provider.getAppVersion() : System.getProperty("app.version");
    }
}
