/*
 * Binds the properties under the econtract prefix into a map of named ProviderContext entries.
 * Spring fills the map through setProviderMap at startup, and callers then look up one entry by
 * name.
 */
package com.calnelor.tower.econtract.config;

import com.calnelor.tower.econtract.pojo.ProviderContext;

import java.util.Map;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "econtract")
public class ContractProviderConfig {
    private Map<String, ProviderContext> providerMap;

    public Map<String, ProviderContext> getProviderMap() {
        return providerMap;
    }

    public void setProviderMap(Map<String, ProviderContext> providerMap) {
        this.providerMap = providerMap;
    }

    /**
     * Returns null when no entry has that name, and throws NullPointerException if no econtract
     * map was bound, because the field then stays null.
     */
    public ProviderContext getProviderContext(String name) {
        return providerMap.get(name);
    }
}
