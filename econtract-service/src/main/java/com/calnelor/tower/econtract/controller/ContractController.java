/*
 * Exposes the contract operations of ContractApi and hands each one to ContractServiceImpl, along
 * with the tenant id from the path and the app and company ids from the query. Each successful
 * result is wrapped in a SUCCESS DefaultResponse. A template upload is first written to a uniquely
 * named staging file in the working directory, passed to the service as a File, and then removed.
 * Signing goes ahead only when auto is true. Obtaining a contract picks download or view from the
 * download flag.
 */
package com.calnelor.tower.econtract.controller;

import com.calnelor.tower.econtract.api.ContractApi;
import com.calnelor.tower.econtract.constant.ResponseCodeEnum;
import com.calnelor.tower.econtract.exception.InvalidParameterException;
import com.calnelor.tower.econtract.model.ContractCreationRequest;
import com.calnelor.tower.econtract.model.ContractCreationResult;
import com.calnelor.tower.econtract.model.ContractDefaultResult;
import com.calnelor.tower.econtract.model.ContractSignRequest;
import com.calnelor.tower.econtract.model.DefaultResponse;
import com.calnelor.tower.econtract.model.TemplateUploadResult;
import com.calnelor.tower.econtract.service.impl.ContractServiceImpl;

import java.io.File;
import java.io.IOException;
import java.util.Optional;
import java.util.UUID;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
public class ContractController implements ContractApi {
    private static final Logger log = LoggerFactory.getLogger(ContractController.class);

    @Autowired
    private ContractServiceImpl contractService;

    @Override
    public DefaultResponse uploadTemplate(@PathVariable("tenantId") Long tenantId, @RequestParam("appId") Long appId,
                                          @RequestParam("companyId") Long companyId, @RequestPart("multipartFile") MultipartFile multipartFile) {
        TemplateUploadResult templateUploadResult = null;
        // A missing original filename rejects the request with InvalidParameterException before
        // anything touches the disk.
        String fileName = Optional.ofNullable(multipartFile.getOriginalFilename())
                .orElseThrow(() -> new InvalidParameterException("获取原始文件名故障，请重新上传合同模板文件"));
        // Keep only the last path segment so the upload stays in the working directory; the
        // random prefix gives each upload a staging file of its own.
        File templateFile = new File(obtainAbsolutePath(), UUID.randomUUID() + "-" + new File(fileName).getName());
        // An IOException raised in this block is logged with its stack trace and rethrown as an
        // unchecked RuntimeException carrying an upload-failure message.
        try {
            multipartFile.transferTo(templateFile);
            templateUploadResult = contractService.uploadTemplate(appId, tenantId, companyId, templateFile);
        } catch (IOException e) {
            log.error(e.getMessage(), e);
            throw new RuntimeException("获取上传文件故障，请重新上传合同模板文件");
        } finally {
            // Runs on success and on any exception, so the staging file is removed once the
            // service call has finished. The boolean result of delete is not checked.
            templateFile.delete();
        }
        return new DefaultResponse(ResponseCodeEnum.SUCCESS, templateUploadResult);
    }

    @Override
    public DefaultResponse createContract(@PathVariable("tenantId") Long tenantId, @RequestParam("appId") Long appId,
                                          @RequestParam("companyId") Long companyId, @RequestBody @Valid ContractCreationRequest contractCreationRequest) {
        ContractCreationResult contractCreationResult = contractService.createContract(appId, tenantId, companyId, contractCreationRequest);
        return new DefaultResponse(ResponseCodeEnum.SUCCESS, contractCreationResult);
    }

    @Override
    public DefaultResponse signContract(@PathVariable("tenantId") Long tenantId, @PathVariable("contractId") String contractId,
                                        @RequestParam("appId") Long appId, @RequestParam("companyId") Long companyId,
                                        @RequestParam("auto") Boolean auto, @RequestBody @Valid ContractSignRequest contractSignRequest) {
        // Only true reaches the service; false falls through to the rejection below, because
        // manual signing is not offered.
        if (auto) {
            ContractDefaultResult contractSignResult = contractService.signContract(appId, tenantId, companyId, contractId, contractSignRequest);
            return new DefaultResponse(ResponseCodeEnum.SUCCESS, contractSignResult);
        }

        throw new InvalidParameterException("暂未提供手动签署功能，请使用自动签署");
    }

    @Override
    public DefaultResponse obtainContract(@PathVariable("tenantId") Long tenantId, @PathVariable("contractId") String contractId,
                                        @RequestParam("appId") Long appId, @RequestParam("companyId") Long companyId,
                                        @RequestParam("download") Boolean download) {
        ContractDefaultResult contractResult = null;
        // True calls downloadContract and false calls viewContract. Both return a
        // ContractDefaultResult, so the response has the same shape either way.
        if (download) {
            contractResult = contractService.downloadContract(appId, tenantId, companyId, contractId);
        } else {
            contractResult = contractService.viewContract(appId, tenantId, companyId, contractId);
        }

        return new DefaultResponse(ResponseCodeEnum.SUCCESS, contractResult);
    }

    /**
     * An empty relative path resolves against the JVM's current working directory, so staging
     * files land wherever the service process was started.
     */
    private String obtainAbsolutePath() {
        return new File("").getAbsolutePath();
    }
}
