package com.calnelor.tower.econtract.api;

import com.calnelor.tower.econtract.model.ContractCreationRequest;
import com.calnelor.tower.econtract.model.ContractSignRequest;
import com.calnelor.tower.econtract.model.DefaultResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;

@Api(tags = {"electronic contract"})
@RequestMapping(path = {"/{tenantId}/enterprise/v1/econtract"})
public interface ContractApi {

    /**
     * 上传合同模板
     */
    @ApiOperation("上传合同模板")
    @RequestMapping(value = {"/contracts/templates"}, method = RequestMethod.POST,
            produces = {"application/json;charset=UTF-8"})
    DefaultResponse uploadTemplate(
            @ApiParam(value = "租户id", required = true) @PathVariable("tenantId") final Long tenantId,
            @ApiParam(value = "应用id", required = true) @RequestParam(value = "appId") final Long appId,
            @ApiParam(value = "公司id", required = false) @RequestParam(value = "companyId") final Long companyId,
            @ApiParam(value = "合同模板文件", required = true) @RequestParam(value = "multipartFile") final MultipartFile multipartFile);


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

    /**
     * 查询签署合同
     *
     * @param taxNo      公司税号
     * @param signStatus 合同状态（0:未签署,1:已签署）
     * @param pageNo     页码
     * @param pageSize   单页行数
     */
    @ApiOperation("查询签署合同")
    @RequestMapping(value = {"/contracts"}, method = RequestMethod.GET,
            produces = {"application/json;charset=UTF-8"})
    DefaultResponse fetchContract(
            @ApiParam(value = "租户id", required = true) @PathVariable("tenantId") final Long tenantId,
            @ApiParam(value = "应用id", required = true) @RequestParam(value = "appId") final Long appId,
            @ApiParam(value = "公司税号", required = true) @RequestParam(value = "taxNo") final List<String> taxNo,
            @ApiParam(value = "合同状态（0:未签署,1:已签署）") @RequestParam(value = "signStatus", required = false) final Integer signStatus,
            @Min(1) @RequestParam(value = "pageNo", required = false) final Integer pageNo,
            @Min(1) @Max(200) @RequestParam(value = "pageSize", required = false) final Integer pageSize);


    /**
     * 签署合同
     */
    @ApiOperation("签署合同")
    @RequestMapping(value = {"/contracts/signature"}, method = RequestMethod.POST,
            produces = {"application/json;charset=UTF-8"},
            consumes = {"application/json;charset=UTF-8"})
    DefaultResponse signedContract(
            @ApiParam(value = "租户id", required = true) @PathVariable("tenantId") final Long tenantId,
            @ApiParam(value = "应用id", required = true) @RequestParam(value = "appId") final Long appId,
            @ApiParam(value = "公司id", required = false) @RequestParam(value = "companyId") final Long companyId,
            @ApiParam(value = "签署合同请求", required = true) @Valid @RequestBody final ContractSignRequest request);


    /**
     * 上传待签署合同
     */
    @ApiOperation("上传待签署合同")
    @RequestMapping(value = {"/contracts/import"}, method = RequestMethod.POST,
            produces = {"application/json;charset=UTF-8"})
    DefaultResponse importContract(
            @ApiParam(value = "租户id", required = true) @PathVariable("tenantId") final Long tenantId,
            @ApiParam(value = "应用id", required = true) @RequestParam(value = "appId") final Long appId,
            @ApiParam(value = "公司id", required = false) @RequestParam(value = "companyId") final Long companyId,
            @ApiParam(value = "合同模板Code", required = true) @RequestParam(value = "contractTemplateCode") final String contractTemplateCode,
            @RequestParam(value = "上传文件", required = true) final MultipartFile file);


    /**
     * 查询合同签署结果
     *
     * @param companyName      公司名称
     * @param taxNo            公司税号
     * @param signStatus       合同状态（0:未签署,1:已签署）
     * @param contractTempCode 合同模板编号
     * @param pageNo           页码
     * @param pageSize         单页行数
     */
    @ApiOperation("查询合同签署结果")
    @RequestMapping(value = {"/management/contracts"}, method = RequestMethod.GET,
            produces = {"application/json;charset=UTF-8"})
    DefaultResponse queryContract(
            @ApiParam(value = "租户id", required = true) @PathVariable("tenantId") final Long tenantId,
            @ApiParam(value = "应用id", required = true) @RequestParam(value = "appId") final Long appId,
            @ApiParam(value = "公司名称") @RequestParam(value = "companyName") final String companyName,
            @ApiParam(value = "公司税号") @RequestParam(value = "taxNo") final String taxNo,
            @ApiParam(value = "合同模板Code") @RequestParam(value = "contractTemplateCode") final String contractTempCode,
            @ApiParam(value = "合同状态（0:未签署,1:已签署）") @RequestParam(value = "signStatus", required = false) final Integer signStatus,
            @Min(1) @RequestParam(value = "pageNo", required = false) final Integer pageNo,
            @Min(1) @Max(200) @RequestParam(value = "pageSize", required = false) final Integer pageSize);


    /**
     * 更改签署状态
     *
     * @param taxNo            公司税号
     * @param contractTempCode 合同模板编号
     * @param signStatus       合同状态（0:未签署,1:已签署， 2:无需签署）
     */
    @ApiOperation("更改签署状态")
    @RequestMapping(value = {"/management/contracts/status"}, method = RequestMethod.PUT,
            produces = {"application/json;charset=UTF-8"})
    DefaultResponse updateContractStatus(
            @ApiParam(value = "租户id", required = true) @PathVariable("tenantId") final Long tenantId,
            @ApiParam(value = "应用id", required = true) @RequestParam(value = "appId") final Long appId,
            @ApiParam(value = "公司税号", required = true) @RequestParam(value = "taxNo") final List<String> taxNo,
            @ApiParam(value = "合同模板Code", required = true) @RequestParam(value = "contractTemplateCode") final String contractTempCode,
            @ApiParam(value = "合同状态（0:未签署,1:已签署, 2:无需签署）", required = true) @RequestParam(value = "signStatus") final Integer signStatus);

}
