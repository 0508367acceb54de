package com.calnelor.tower.econtract.service;

import com.calnelor.tower.econtract.model.SealUploadResult;

/**
 * Both uploads take a customerId besides the app, tenant and company ids.
 */
public interface SealService {

    SealUploadResult uploadSealImage(Long appId, Long tenantId, Long companyId, String customerId);

    SealUploadResult uploadSealBody(Long appId, Long tenantId, Long companyId, String customerId);

}
