package com.calnelor.tower.econtract.client;

/**
 * Description: 电子合同提供商标准操作.
 *
 */
public interface ProviderClient {


}
