/*
 * Uploads a seal scoped by appId, tenantId and companyId, from either a Base64 image string or a
 * seal body.
 */
package com.calnelor.tower.econtract.service;

import com.calnelor.tower.econtract.model.SealUploadResult;

public interface SealService {

    SealUploadResult uploadSealImage(Long appId, Long tenantId, Long companyId, String sealImageBase64);

    SealUploadResult uploadSealBody(Long appId, Long tenantId, Long companyId, String sealBody);

}
