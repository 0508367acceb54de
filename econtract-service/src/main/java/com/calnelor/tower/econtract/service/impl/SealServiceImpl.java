/*
 * Does for electronic seals what the contract service does for contracts: each upload call builds
 * a provider client from the company's active tenant config and delegates to it. The lookup reads
 * the seal provider and the seal secret id from the same tenant config row. It then takes the
 * provider context from SealProviderConfig and builds the client through the enum's seal factory
 * class. The client is rebuilt on every call.
 */
package com.calnelor.tower.econtract.service.impl;

import com.calnelor.tower.econtract.client.ProviderClient;
import com.calnelor.tower.econtract.client.SealProviderClient;
import com.calnelor.tower.econtract.config.SealProviderConfig;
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
import com.calnelor.tower.econtract.model.SealUploadResult;
import com.calnelor.tower.econtract.pojo.ProviderContext;
import com.calnelor.tower.econtract.service.SealService;

import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class SealServiceImpl implements SealService {

    private static final Logger log = LoggerFactory.getLogger(SealServiceImpl.class);

    /**
     * Seal provider name read from eseal.default and passed to ProviderEnum.valueOf next to the
     * tenant's seal provider.
     */
    @Value("${eseal.default}")
    private String defaultProviderName;

    @Autowired
    private TenantConfigDao tenantConfigDao;

    @Autowired
    private SecretStoreDao secretStoreDao;

    @Autowired
    private SealProviderConfig sealProviderConfig;

    @Override
    public SealUploadResult uploadSealBody(Long appId, Long tenantId, Long companyId, String sealBody) {
        // The factory result is cast to SealProviderClient; a factory that yields another client
        // type throws ClassCastException.
        final SealProviderClient providerClient = (SealProviderClient) createSealProviderClient(appId, tenantId, companyId);
        return providerClient.uploadSealBody(sealBody);
    }

    @Override
    public SealUploadResult uploadSealImage(Long appId, Long tenantId, Long companyId, String sealImageBase64) {
        final SealProviderClient providerClient = (SealProviderClient) createSealProviderClient(appId, tenantId, companyId);
        // The image is passed on as a base64 string, with no decoding in this class.
        return providerClient.uploadSealImage(sealImageBase64);
    }

    /**
     * 创建电子签章的供应商客户端
     */
    private ProviderClient createSealProviderClient(Long appId, Long tenantId, Long companyId) {
        // Same status-1 query as the contract service; a null list raises
        // TenantConfigNotFoundException.
        List<TenantConfig> tenantConfigList = Optional
                .ofNullable(tenantConfigDao.findByATCIdAndStatus(appId, tenantId, companyId, 1))
                .orElseThrow(() -> new TenantConfigNotFoundException("沒有找到企业相关配置"));
        // Zero active rows and more than one active row both fail, so a company must have exactly
        // one active config.
        if (tenantConfigList.size() != 1) {
            throw new InvalidTenantConfigException("没有找到合适的企业相关配置");
        }
        TenantConfig tenantConfig = tenantConfigList.get(0);
        ProviderEnum providerEnum = Optional
                .ofNullable(ProviderEnum.valueOf(tenantConfig.getSealProvider(), defaultProviderName))
                .orElseThrow(() -> new InvalidTenantConfigException("沒有找到对应供应商枚举类实例"));
        // The seal secret id is looked up independently of the contract secret id on the same row.
        Optional<SecretStore> optionalSecretStore = secretStoreDao.findById(tenantConfig.getSealSecretId());
        SecretStore secretStore = optionalSecretStore
                .orElseThrow(() -> new InvalidSecretStoreException("没有找到对应的电子签章供应商密钥存储"));
        // Context lookup comes before the reflective factory creation, so a missing config entry
        // surfaces as InvalidProviderContextException first.
        final ProviderContext providerContext = obtainSealProviderContext(providerEnum);
        ClientFactory clientFactory = obtainSealClientFactory(providerEnum);
        return clientFactory.create(providerContext, secretStore);
    }

    private ClientFactory obtainSealClientFactory(ProviderEnum providerEnum) {
        String sealFactory = providerEnum.getSealFactory();
        try {
            // Reflection needs the seal factory class on the classpath with an accessible
            // no-argument constructor; otherwise an unchecked RuntimeException is thrown.
            Class clazz = Class.forName(sealFactory);
            return (ClientFactory) clazz.newInstance();
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("无法实例化电子签章供应商工厂");
        }
    }

    private ProviderContext obtainSealProviderContext(ProviderEnum providerEnum) {
        // A null context for the provider name raises InvalidProviderContextException.
        return Optional.ofNullable(sealProviderConfig.getProviderContext(providerEnum.getName()))
                .orElseThrow(() -> new InvalidProviderContextException("没有找到对应的供应想配置上下文"));
    }

}
