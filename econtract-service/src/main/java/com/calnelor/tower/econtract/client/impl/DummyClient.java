/*
 * Implements both the contract and the seal provider interfaces with no provider behind them: each
 * operation ignores its arguments and returns a newly constructed result object with default
 * contents. The constructors take the same arguments as FadadaClient's, so it can be built from
 * the same ProviderContext and SecretStore.
 */
package com.calnelor.tower.econtract.client.impl;

import com.calnelor.tower.econtract.client.ContractProviderClient;
import com.calnelor.tower.econtract.client.SealProviderClient;
import com.calnelor.tower.econtract.entity.SecretStore;
import com.calnelor.tower.econtract.model.ContractCreationResult;
import com.calnelor.tower.econtract.model.ContractDefaultResult;
import com.calnelor.tower.econtract.model.SealUploadResult;
import com.calnelor.tower.econtract.model.TemplateUploadResult;
import com.calnelor.tower.econtract.pojo.ProviderContext;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Description: TowerEcontract->com.calnelor.tower.econtract.client->DummyClient
 *
 */
public class DummyClient implements ContractProviderClient, SealProviderClient {

    private String host;
    private String version;
    private String accessName;
    private String accessId;
    private String accessSecret;
    private String customerId;

    public DummyClient(String host, String version, String accessName, String accessId, String accessSecret,
                String customerId) {
        this.host = host;
        this.accessName = accessName;
        this.accessId = accessId;
        this.accessSecret = accessSecret;
        this.version = version;
        this.customerId = customerId;
    }

    /**
     * Takes host and version from the ProviderContext, and the access name, ID, secret and
     * customer ID from the SecretStore; a null argument fails with NullPointerException on its
     * first getter call.
     */
    public DummyClient(ProviderContext providerContext, SecretStore secretStore) {
        this.host = providerContext.getHost();
        this.accessName = secretStore.getAccessName();
        this.accessId = secretStore.getAccessId();
        this.accessSecret = secretStore.getAccessSecret();
        this.version = providerContext.getVersion();
        this.customerId = secretStore.getCustomerId();
    }

    /**
     * No request is made and nothing is thrown, so callers get a default SealUploadResult whether
     * or not the input is valid.
     */
    @Override
    public SealUploadResult uploadSealBody(String sealBody) {
        return new SealUploadResult();
    }

    @Override
    public SealUploadResult uploadSealImage(String sealImageBase64) {
        return new SealUploadResult();
    }

    /**
     * The template file is neither opened nor checked, so a null file is accepted.
     */
    @Override
    public TemplateUploadResult uploadTemplate(File templateFile) {
        return new TemplateUploadResult();
    }

    /**
     * Unlike FadadaClient, no contract ID is generated here, so the result holds only what
     * ContractCreationResult's no-argument constructor sets.
     */
    @Override
    public ContractCreationResult createContract(String templateId, String contractTitle, String fontType, String fontSize,
                                                 Map<String, Object> parameterMap, List<String> dynamicTables) {
        return new ContractCreationResult();
    }

    /**
     * Signing, viewing and downloading each return a ContractDefaultResult built with the
     * no-argument constructor.
     */
    @Override
    public ContractDefaultResult signContract(String transactionId, String contractId, String sealId, String contractTitle, Map<String, Object> parameters) {
        return new ContractDefaultResult();
    }

    @Override
    public ContractDefaultResult viewContract(String contractId) {
        return new ContractDefaultResult();
    }

    @Override
    public ContractDefaultResult downloadContract(String contractId) {
        return new ContractDefaultResult();
    }

}
