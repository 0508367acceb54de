/*
 * Builds a client of type T, a ProviderClient subtype, either from explicit connection fields or
 * from a ProviderContext paired with a SecretStore.
 */
package com.calnelor.tower.econtract.factory;

import com.calnelor.tower.econtract.client.ProviderClient;
import com.calnelor.tower.econtract.entity.SecretStore;
import com.calnelor.tower.econtract.pojo.ProviderContext;

public interface ClientFactory<T extends ProviderClient> {

    /**
     * The six strings are passed to the client in this order, so callers must keep the order.
     */
    T create(String host,
             String version,
             String accessName,
             String accessId,
             String accessSecret,
             String customerId);

    T create(ProviderContext providerContext, SecretStore secretStore);

}
