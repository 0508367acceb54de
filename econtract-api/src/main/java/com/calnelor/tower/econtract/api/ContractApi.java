/*
 * Declares four electronic-contract routes under one tenant-scoped prefix: uploading a template
 * file as multipart, creating a contract from a JSON body, signing a contract by id, and fetching
 * one contract. Each call takes tenantId from the path and appId and companyId from query
 * parameters. The create and sign bodies carry @Valid, so Bean Validation checks them before the
 * handler runs. Every route answers with DefaultResponse.
 */
package com.calnelor.tower.econtract.api;

import com.calnelor.tower.econtract.model.ContractCreationRequest;
import com.calnelor.tower.econtract.model.ContractSignRequest;
import com.calnelor.tower.econtract.model.DefaultResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.validation.Valid;

import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

@Api(tags = {"electronic contract"})
@RequestMapping(path = {"/{tenantId}/enterprise/v1/econtract"})
public interface ContractApi {

    /**
     * 上传合同模板
     */
    @ApiOperation("上传合同模板")
    @RequestMapping(value = {"/contracts/templates"}, method = RequestMethod.POST,
            produces = {"application/json;charset=UTF-8"}, consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    DefaultResponse uploadTemplate(
            @ApiParam(value = "租户id", required = true) @PathVariable("tenantId") final Long tenantId,
            @ApiParam(value = "应用id", required = true) @RequestParam(value = "appId") final Long appId,
            @ApiParam(value = "公司id", required = false) @RequestParam(value = "companyId") final Long companyId,
            @ApiParam(value = "合同模板文件", required = true) @RequestPart("multipartFile") final MultipartFile multipartFile);


    /**
     * 创建合同
     */
    @ApiOperation("创建合同")
    @RequestMapping(value = {"/contracts"}, method = RequestMethod.POST,
            produces = {"application/json;charset=UTF-8"},
            consumes = {"application/json;charset=UTF-8"})
    DefaultResponse createContract(
            @ApiParam(value = "租户id", required = true) @PathVariable("tenantId") final Long tenantId,
            @ApiParam(value = "应用id", required = true) @RequestParam(value = "appId") final Long appId,
            @ApiParam(value = "公司id", required = false) @RequestParam(value = "companyId") final Long companyId,
            @ApiParam(value = "创建合同请求", required = true) @Valid @RequestBody final ContractCreationRequest request);


    /**
     * 签署合同
     */
    @ApiOperation("签署合同")
    @RequestMapping(value = {"/contracts/{contractId}/signature"}, method = RequestMethod.POST,
            produces = {"application/json;charset=UTF-8"},
            consumes = {"application/json;charset=UTF-8"})
    DefaultResponse signContract(
            @ApiParam(value = "租户id", required = true) @PathVariable("tenantId") final Long tenantId,
            @ApiParam(value = "合同id", required = true) @PathVariable("contractId") final String contractId,
            @ApiParam(value = "应用id", required = true) @RequestParam(value = "appId") final Long appId,
            @ApiParam(value = "公司id", required = true) @RequestParam(value = "companyId") final Long companyId,
            @ApiParam(value = "是否自动签署", required = true) @RequestParam(value = "auto") final Boolean auto,
            @ApiParam(value = "签署合同请求", required = true) @Valid @RequestBody final ContractSignRequest request);


    /**
     * 获取合同
     */
    @ApiOperation("获取合同")
    @RequestMapping(value = {"/contracts/{contractId}"}, method = RequestMethod.GET,
            produces = {"application/json;charset=UTF-8"})
    DefaultResponse obtainContract(
            @ApiParam(value = "租户id", required = true) @PathVariable("tenantId") final Long tenantId,
            @ApiParam(value = "合同id", required = true) @PathVariable("contractId") final String contractId,
            @ApiParam(value = "应用id", required = true) @RequestParam(value = "appId") final Long appId,
            @ApiParam(value = "公司id", required = true) @RequestParam(value = "companyId") final Long companyId,
            @ApiParam(value = "是否需要下载", required = true) @RequestParam(value = "download") final Boolean download);
}
