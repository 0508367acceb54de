/*
 * Feign client for SealApi on the same service and URL. Only its contextId differs from the
 * contract client's.
 */
package com.calnelor.tower.econtract.client;

import com.calnelor.tower.econtract.api.SealApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "econtract-service", contextId = "eSealFeignClient", url = "${econtract.service.url}")
public interface ESealFeignClient extends SealApi {

}
