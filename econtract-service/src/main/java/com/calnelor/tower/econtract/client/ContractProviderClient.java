package com.calnelor.tower.econtract.client;

import com.calnelor.tower.econtract.model.ContractCreationResult;
import com.calnelor.tower.econtract.model.ContractDefaultResult;
import com.calnelor.tower.econtract.model.TemplateUploadResult;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Description: TowerEcontract->com.calnelor.tower.econtract.client->ContractProviderClient
 *
 */
public interface ContractProviderClient extends ProviderClient {

    /**
     * description: 上传合同模板接口
     */
    TemplateUploadResult uploadTemplate(File templateFile);

    /**
     * description: 创建合同接口
     */
    ContractCreationResult createContract(String templateId, String contractTitle, String fontType, String fontSize,
            Map<String, Object> parameterMap, List<String> dynamicTables);

    /**
     * description: 签署合同接口
     */
    ContractDefaultResult signContract(String transactionId, String contractId, String sealId,
            String contractTitle, Map<String, Object> parameters);

    /**
     * description: 查看合同接口
     */
    ContractDefaultResult viewContract(String contractId);

    /**
     * description: 下载合同接口
     */
    ContractDefaultResult downloadContract(String contractId);

}
