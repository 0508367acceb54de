package com.calnelor.tower.econtract.factory.impl;

import com.calnelor.tower.econtract.client.impl.DummyClient;
import com.calnelor.tower.econtract.entity.SecretStore;
import com.calnelor.tower.econtract.factory.ClientFactory;
import com.calnelor.tower.econtract.pojo.ProviderContext;

/**
 * Creates DummyClient instances. Both overloads pass their arguments unchanged to the matching
 * DummyClient constructor and return a new client on every call, holding no state or cache.
 */
public class DummyClientFactory implements ClientFactory<DummyClient> {

    @Override
    public DummyClient create(String host, String version, String accessName, String accessId, String accessSecret, String customerId) {
        return new DummyClient(host, version, accessName, accessId, accessSecret, customerId);
    }

    @Override
    public DummyClient create(ProviderContext providerContext, SecretStore secretStore) {
        // The factory checks neither argument for null; any checking is left to the DummyClient
        // constructor.
        return new DummyClient(providerContext, secretStore);
    }

}
