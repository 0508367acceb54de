package com.calnelor.tower.econtract.factory.impl;

import com.calnelor.tower.econtract.client.impl.FadadaClient;
import com.calnelor.tower.econtract.entity.SecretStore;
import com.calnelor.tower.econtract.factory.ClientFactory;
import com.calnelor.tower.econtract.pojo.ProviderContext;

/**
 * Creates FadadaClient instances. Both overloads pass their arguments unchanged to the matching
 * FadadaClient constructor and return a new client on every call, holding no state or cache.
 */
public class FadadaClientFactory implements ClientFactory<FadadaClient> {

    @Override
    public FadadaClient create(String host, String version, String accessName, String accessId, String accessSecret, String customerId) {
        return new FadadaClient(host, version, accessName, accessId, accessSecret, customerId);
    }

    @Override
    public FadadaClient create(ProviderContext providerContext, SecretStore secretStore) {
        // The factory checks neither argument for null; any checking is left to the FadadaClient
        // constructor.
        return new FadadaClient(providerContext, secretStore);
    }

}
