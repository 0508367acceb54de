/*
 * Adapts the Fadada SDK to the service's contract and seal provider interfaces. Construction
 * builds two SDK clients from the credentials, host and version. Each operation logs its inputs
 * and makes one SDK call, turning any exception into UnexpectedProviderResponseException. The raw
 * response string then goes to FadadaResultHandler or is wrapped directly. Template and contract
 * IDs are generated locally, and the stored customer ID is the account used for seal uploads and
 * automatic signing.
 */
package com.calnelor.tower.econtract.client.impl;

import com.alibaba.fastjson.JSON;
import com.fadada.sdk.client.FddClientBase;
import com.fadada.sdk.client.FddClientExtra;
import com.fadada.sdk.client.request.ExtsignReq;
import com.calnelor.tower.econtract.client.ContractProviderClient;
import com.calnelor.tower.econtract.client.SealProviderClient;
import com.calnelor.tower.econtract.entity.SecretStore;
import com.calnelor.tower.econtract.exception.InvalidParameterException;
import com.calnelor.tower.econtract.exception.UnexpectedProviderResponseException;
import com.calnelor.tower.econtract.handler.FadadaResultHandler;
import com.calnelor.tower.econtract.model.ContractCreationResult;
import com.calnelor.tower.econtract.model.ContractDefaultResult;
import com.calnelor.tower.econtract.model.SealUploadResult;
import com.calnelor.tower.econtract.model.TemplateUploadResult;
import com.calnelor.tower.econtract.model.impl.ContractSignParamFadadaImpl;
import com.calnelor.tower.econtract.pojo.ProviderContext;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Description: 法大大电子合同提供商实现
 *
 */
public class FadadaClient implements ContractProviderClient, SealProviderClient {

    private static final Logger log = LoggerFactory.getLogger(FadadaClient.class);

    private String host;
    private String version;
    private String accessName;
    private String accessId;
    private String accessSecret;
    private String customerId;

    /**
     * Both SDK clients use the same credentials: fddClientBase serves the seal, template,
     * generation and signing calls, and fddClientExtra serves PDF viewing and downloading.
     */
    private FddClientBase fddClientBase;
    private FddClientExtra fddClientExtra;

    /**
     * Delegates first to the private constructor, which builds the SDK clients, then records the
     * configuration; accessName and customerId are not given to the SDK clients.
     */
    public FadadaClient(String host, String version, String accessName, String accessId, String accessSecret,
                String customerId) {
        this(host, version, accessId, accessSecret);
        this.host = host;
        this.accessName = accessName;
        this.accessId = accessId;
        this.accessSecret = accessSecret;
        this.version = version;
        this.customerId = customerId;
    }

    /**
     * Works like the six-argument constructor, with host and version taken from the
     * ProviderContext and the credentials and customer ID taken from the SecretStore.
     */
    public FadadaClient(ProviderContext providerContext, SecretStore secretStore) {
        this(providerContext.getHost(), providerContext.getVersion(),
                secretStore.getAccessId(), secretStore.getAccessSecret());
        this.host = providerContext.getHost();
        this.accessName = secretStore.getAccessName();
        this.accessId = secretStore.getAccessId();
        this.accessSecret = secretStore.getAccessSecret();
        this.version = providerContext.getVersion();
        this.customerId = secretStore.getCustomerId();
    }

    /**
     * Builds only the SDK clients and leaves the fields unset, so the public constructors assign
     * them afterwards; the SDK constructors take accessId, accessSecret, version, host, an order
     * that differs from this constructor's parameters.
     */
    private FadadaClient(String host, String version, String accessId, String accessSecret) {
        fddClientBase = new FddClientBase(accessId, accessSecret, version, host);
        fddClientExtra = new FddClientExtra(accessId, accessSecret, version, host);
    }

    /**
     * Uploads seal content for the stored customer ID; because a failed call is rethrown, the
     * handler only ever parses a string the SDK actually returned.
     */
    @Override
    public SealUploadResult uploadSealBody(String sealBody) {
        log.info("调用法大大接口invokecustomSignature，参数：客户编号={}，签章内容={}", customerId, sealBody);
        String result = null;
        try {
            result = fddClientBase.invokecustomSignature(customerId, sealBody);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw new UnexpectedProviderResponseException(e);
        }
        return FadadaResultHandler.handleSealUploadResult(result);
    }

    /**
     * Same flow as uploadSealBody, but sends a Base64 image through invokeaddSignature; both go
     * through handleSealUploadResult.
     */
    @Override
    public SealUploadResult uploadSealImage(String sealImageBase64) {
        log.info("调用法大大接口invokeaddSignature，参数：客户编号={}，签章图片={}", customerId, sealImageBase64);
        String result = null;
        try {
            result = fddClientBase.invokeaddSignature(customerId, sealImageBase64);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw new UnexpectedProviderResponseException(e);
        }
        return FadadaResultHandler.handleSealUploadResult(result);
    }

    /**
     * The template ID is generated here rather than supplied; the file is uploaded under that ID,
     * and the ID is passed to the handler so the result can carry it back to the caller.
     */
    @Override
    public TemplateUploadResult uploadTemplate(File templateFile) {
        String templateId = obtainTemplateId();
        // With templateUrl left null, the file itself is the template source.
        String templateUrl = null;
        log.info("调用法大大接口invokeUploadTemplate，参数：模板编号={}，模板文件={}，模板链接={}", templateId, templateFile.getName(), templateUrl);
        String result = null;
        try {
            result = fddClientBase.invokeUploadTemplate(templateId, templateFile, templateUrl);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw new UnexpectedProviderResponseException(e);
        }
        return FadadaResultHandler.handleTemplateUploadResult(templateId, result);
    }

    /**
     * As with templates, the contract ID is generated locally and passed to the handler; the fill
     * values and table rows are serialised to JSON strings before the SDK call.
     */
    @Override
    public ContractCreationResult createContract(String templateId, String contractTitle, String fontType, String fontSize,
                                                 Map<String, Object> parameterMap, List<String> dynamicTables) {
        String contractId = obtainContractId();
        String parameters = JSON.toJSONString(parameterMap);
        // A null table list becomes an empty list, so the SDK receives "[]".
        String tableParameters = JSON.toJSONString(Optional.ofNullable(dynamicTables).orElseGet(ArrayList::new));
        log.info("调用法大大接口invokeGenerateContract，参数：模板编号={}，合同编号={}，合同标题={}，字体大小={}，字体类型={}，填充内容={}，表格内容={}",
                templateId, contractId, contractTitle, fontSize, fontType, parameters, tableParameters);
        String result = null;
        try {
            result = fddClientBase.invokeGenerateContract(templateId, contractId, contractTitle, fontSize, fontType, parameters, tableParameters);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw new UnexpectedProviderResponseException(e);
        }
        return FadadaResultHandler.handleContractCreationResult(contractId, result);
    }

    /**
     * Builds an automatic-sign request for the stored customer ID, with client role defaulting to
     * "1". When parameters are given, the map is copied onto a ContractSignParamFadadaImpl, and
     * the position, keyword, signature-position, notify-URL and role settings are read from it.
     * Without parameters, only role, customer, transaction, contract and title are set.
     */
    @Override
    public ContractDefaultResult signContract(String transactionId, String contractId, String sealId, String contractTitle, Map<String, Object> parameters) {
        final ExtsignReq req = new ExtsignReq();
        req.setClient_role("1");
        req.setCustomer_id(customerId);
        req.setTransaction_id(transactionId);
        req.setContract_id(contractId);
        req.setDoc_title(contractTitle);
        Optional.ofNullable(parameters).ifPresent(p -> {
            final ContractSignParamFadadaImpl param = new ContractSignParamFadadaImpl();
            try {
                // BeanUtils.populate copies each map entry onto the bean property of the same
                // name; reflection failures surface as InvalidParameterException, not as a
                // provider error.
                BeanUtils.populate(param, p);
            } catch (IllegalAccessException | InvocationTargetException e1) {
                log.error(e1.getMessage(), e1);
                throw new InvalidParameterException("签署合同扩展参数错误");
            }
            // The role is overridden only when the map supplies one, so a missing clientRole keeps
            // "1"; the remaining settings are copied as they are, nulls included.
            Optional.ofNullable(param.getClientRole()).ifPresent(req::setClient_role);
            req.setPosition_type(param.getPositionType());
            req.setSign_keyword(param.getSignKeyword());
            req.setKeyword_strategy(param.getKeywordStrategy());
            req.setSignature_positions(JSON.toJSONString(param.getSignaturePositions()));
            req.setNotify_url(param.getNotifyUrl());
        });
        log.info("调用法大大接口invokeExtSignAuto，参数：请求参数={}", JSON.toJSONString(req));
        String result = null;
        try {
            result = fddClientBase.invokeExtSignAuto(req);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw new UnexpectedProviderResponseException(e);
        }
        return FadadaResultHandler.handleContractDefaultResult(result);
    }

    /**
     * The response is not parsed here: the raw string goes into the second argument of
     * ContractDefaultResult, while downloadContract puts its response into the first.
     */
    @Override
    public ContractDefaultResult viewContract(String contractId) {
        log.info("调用法大大接口invokeViewPdfURL，参数：合同编号={}", contractId);
        String result = null;
        try {
            result = fddClientExtra.invokeViewPdfURL(contractId);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw new UnexpectedProviderResponseException(e);
        }
        return new ContractDefaultResult(null, result);
    }

    @Override
    public ContractDefaultResult downloadContract(String contractId) {
        log.info("调用法大大接口invokeDownloadPdf，参数：合同编号={}", contractId);
        String result = null;
        try {
            result = fddClientExtra.invokeDownloadPdf(contractId);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw new UnexpectedProviderResponseException(e);
        }
        return new ContractDefaultResult(result, null);
    }

    /**
     * A UUID string is 36 characters with four hyphens, so removing them leaves a 32-character
     * hexadecimal ID.
     */
    private String obtainTemplateId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Same scheme as obtainTemplateId, giving a 32-character ID for each new contract.
     */
    private String obtainContractId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

}
