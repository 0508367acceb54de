/*
 * Service interface for template upload and for creating, signing, viewing and downloading
 * contracts. Every operation takes the same appId, tenantId and companyId triple that
 * TenantConfigDao queries by.
 */
package com.calnelor.tower.econtract.service;

import com.calnelor.tower.econtract.model.ContractCreationRequest;
import com.calnelor.tower.econtract.model.ContractCreationResult;
import com.calnelor.tower.econtract.model.ContractDefaultResult;
import com.calnelor.tower.econtract.model.ContractSignRequest;
import com.calnelor.tower.econtract.model.TemplateUploadResult;

import java.io.File;

public interface ContractService {

    TemplateUploadResult uploadTemplate(Long appId, Long tenantId, Long companyId, File file);

    ContractCreationResult createContract(Long appId, Long tenantId, Long companyId, ContractCreationRequest contractCreationRequest);

    /**
     * Signing, viewing and downloading return ContractDefaultResult, which FadadaResultHandler
     * fills with a download URL and a view URL.
     */
    ContractDefaultResult signContract(Long appId, Long tenantId, Long companyId, String contractId, ContractSignRequest contractSignRequest);

    ContractDefaultResult viewContract(Long appId, Long tenantId, Long companyId, String contractId);

    ContractDefaultResult downloadContract(Long appId, Long tenantId, Long companyId, String contractId);

}
