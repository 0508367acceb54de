/*
 * Feign client for ContractApi at econtract.service.url. Its contextId lets it coexist with the
 * seal client under the same service name.
 */
package com.calnelor.tower.econtract.client;

import com.calnelor.tower.econtract.api.ContractApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "econtract-service", contextId = "eContractFeignClient", url = "${econtract.service.url}")
public interface EContractFeignClient extends ContractApi {

}
