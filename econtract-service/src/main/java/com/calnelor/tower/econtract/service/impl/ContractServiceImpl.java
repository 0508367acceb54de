/*
 * Resolves which electronic contract provider a company uses and forwards each contract operation
 * to a client built for that provider. Every public method first calls
 * createContractProviderClient. That method loads the single active tenant config for the app,
 * tenant and company ids, resolves the provider enum, and fetches the secret store and the
 * provider context. It then instantiates the provider's factory by reflection and asks it for a
 * client. Nothing is cached, so a configuration change takes effect on the next call, but the
 * lookups and the reflection are repeated on every request.
 */
package com.calnelor.tower.econtract.service.impl;

import com.calnelor.tower.econtract.client.ContractProviderClient;
import com.calnelor.tower.econtract.client.ProviderClient;
import com.calnelor.tower.econtract.config.ContractProviderConfig;
import com.calnelor.tower.econtract.constant.ProviderEnum;
import com.calnelor.tower.econtract.dao.SecretStoreDao;
import com.calnelor.tower.econtract.dao.TenantConfigDao;
import com.calnelor.tower.econtract.entity.SecretStore;
import com.calnelor.tower.econtract.entity.TenantConfig;
import com.calnelor.tower.econtract.exception.InvalidProviderContextException;
import com.calnelor.tower.econtract.exception.InvalidSecretStoreException;
import com.calnelor.tower.econtract.exception.InvalidTenantConfigException;
import com.calnelor.tower.econtract.exception.TenantConfigNotFoundException;
import com.calnelor.tower.econtract.factory.ClientFactory;
import com.calnelor.tower.econtract.model.ContractCreationRequest;
import com.calnelor.tower.econtract.model.ContractCreationResult;
import com.calnelor.tower.econtract.model.ContractDefaultResult;
import com.calnelor.tower.econtract.model.ContractSignRequest;
import com.calnelor.tower.econtract.model.TemplateUploadResult;
import com.calnelor.tower.econtract.pojo.ProviderContext;
import com.calnelor.tower.econtract.service.ContractService;

import java.io.File;
import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class ContractServiceImpl implements ContractService {

    private static final Logger log = LoggerFactory.getLogger(ContractServiceImpl.class);

    /**
     * Property value passed to ProviderEnum.valueOf together with the tenant's own contract
     * provider name when the provider is resolved.
     */
    @Value("${econtract.default}")
    private String defaultProviderName;

    @Autowired
    private TenantConfigDao tenantConfigDao;

    @Autowired
    private SecretStoreDao secretStoreDao;

    @Autowired
    private ContractProviderConfig contractProviderConfig;

    /**
     * 上传模版
     */
    @Override
    public TemplateUploadResult uploadTemplate(Long appId, Long tenantId, Long companyId, File templateFile) {
        // The cast assumes the factory named for contract use returns a ContractProviderClient;
        // any other ProviderClient type makes it fail with ClassCastException.
        final ContractProviderClient providerClient = (ContractProviderClient) createContractProviderClient(appId, tenantId, companyId);
        return providerClient.uploadTemplate(templateFile);
    }

    /**
     * 根据模版生成合同
     */
    @Override
    public ContractCreationResult createContract(Long appId, Long tenantId, Long companyId, ContractCreationRequest contractCreationRequest) {
        final ContractProviderClient providerClient = (ContractProviderClient) createContractProviderClient(appId, tenantId, companyId);
        // The request is unpacked into separate arguments, so a null contractCreationRequest fails
        // here with NullPointerException, after the client has already been built.
        return providerClient.createContract(
                contractCreationRequest.getTemplateId(),
                contractCreationRequest.getContractTitle(),
                contractCreationRequest.getFontType(),
                contractCreationRequest.getFontSize(),
                contractCreationRequest.getParameterMap(),
                contractCreationRequest.getDynamicTables());
    }

    @Override
    public ContractDefaultResult signContract(Long appId, Long tenantId, Long companyId, String contractId, ContractSignRequest contractSignRequest) {
        final ContractProviderClient providerClient = (ContractProviderClient) createContractProviderClient(appId, tenantId, companyId);
        // contractId comes from the method argument, while the transaction id, seal id, title and
        // parameters come from the request object.
        return providerClient.signContract(contractSignRequest.getTransactionId(), contractId, contractSignRequest.getSealId(), contractSignRequest.getContractTitle(), contractSignRequest.getParameters());
    }

    @Override
    public ContractDefaultResult viewContract(Long appId, Long tenantId, Long companyId, String contractId) {
        final ContractProviderClient providerClient = (ContractProviderClient) createContractProviderClient(appId, tenantId, companyId);
        return providerClient.viewContract(contractId);
    }

    @Override
    public ContractDefaultResult downloadContract(Long appId, Long tenantId, Long companyId, String contractId) {
        final ContractProviderClient providerClient = (ContractProviderClient) createContractProviderClient(appId, tenantId, companyId);
        return providerClient.downloadContract(contractId);
    }

    /**
     * 创建电子合同的供应商客户端
     */
    private ProviderClient createContractProviderClient(Long appId, Long tenantId, Long companyId) {
        // Only rows with status 1 are considered; a null result from the DAO becomes
        // TenantConfigNotFoundException.
        List<TenantConfig> tenantConfigList = Optional
                .ofNullable(tenantConfigDao.findByATCIdAndStatus(appId, tenantId, companyId, 1))
                .orElseThrow(() -> new TenantConfigNotFoundException("没有找到企业相关配置"));
        // An empty list and duplicates are both rejected. For example, two matching rows for the
        // same app, tenant and company give size 2, and InvalidTenantConfigException is thrown
        // instead of one row being picked.
        if (tenantConfigList.size() != 1) {
            throw new InvalidTenantConfigException("没有找到合适的企业相关配置");
        }
        TenantConfig tenantConfig = tenantConfigList.get(0);
        ProviderEnum providerEnum = Optional
                .ofNullable(ProviderEnum.valueOf(tenantConfig.getContractProvider(), defaultProviderName))
                .orElseThrow(() -> new InvalidTenantConfigException("没有找到对应供应商枚举类实例"));
        // Uses the contract secret id, not the seal one, so a company can hold different
        // credentials for contracts and seals.
        Optional<SecretStore> optionalSecretStore = secretStoreDao.findById(tenantConfig.getContractSecretId());
        SecretStore secretStore = optionalSecretStore
                .orElseThrow(() -> new InvalidSecretStoreException("没有找到对应的电子合同供应商密钥存储"));
        // The provider context is looked up before the factory is created, so a missing
        // configuration entry fails with InvalidProviderContextException before any reflection
        // happens.
        final ProviderContext providerContext = obtainContractProviderContext(providerEnum);
        ClientFactory clientFactory = obtainContractClientFactory(providerEnum);
        return clientFactory.create(providerContext, secretStore);
    }

    private ClientFactory obtainContractClientFactory(ProviderEnum providerEnum) {
        String contractFactory = providerEnum.getContractFactory();
        try {
            // Class.forName followed by newInstance needs the class named by getContractFactory to
            // be on the classpath with an accessible no-argument constructor; the checked failures
            // are rethrown as an unchecked RuntimeException.
            Class clazz = Class.forName(contractFactory);
            return (ClientFactory) clazz.newInstance();
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("无法实例化电子合同供应商工厂");
        }
    }

    private ProviderContext obtainContractProviderContext(ProviderEnum providerEnum) {
        // Keyed by the enum's getName; a null from the config becomes
        // InvalidProviderContextException.
        return Optional.ofNullable(contractProviderConfig.getProviderContext(providerEnum.getName()))
                .orElseThrow(() -> new InvalidProviderContextException("没有找到对应的供应商配置上下文"));
    }

}
