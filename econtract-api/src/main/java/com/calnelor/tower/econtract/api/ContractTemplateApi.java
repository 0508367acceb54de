/*
 * Declares the Spring MVC contract for managing contract templates per tenant, app and company:
 * create, paged query, update, delete and upload of a template file. File upload, update and
 * delete address a template by contractTemplateCode in the query string. Creation carries its data
 * in a ContractTemplateRequest body. Each operation returns a DefaultResponse, and the interface
 * holds no state.
 */
package com.calnelor.tower.econtract.api;

import com.calnelor.tower.econtract.model.ContractTemplateRequest;
import com.calnelor.tower.econtract.model.ContractTemplateUpdateReq;
import com.calnelor.tower.econtract.model.DefaultResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;

@Api(tags = "合同模板")
@RequestMapping(path = {"/{tenantId}/enterprise/v1/econtract"})
public interface ContractTemplateApi {

    // PUT /templates/file reads the file from the request part named multipartFile. @RequestParam
    // defaults to required=true, so Spring binding treats companyId as mandatory. Its ApiParam
    // required=false affects only the generated API documentation.
    @ApiOperation(value = "上传合同模板")
    @RequestMapping(value = {"/templates/file"}, method = RequestMethod.PUT)
    DefaultResponse uploadTemplate(
            @ApiParam(value = "租户id", required = true) @PathVariable("tenantId") final Long tenantId,
            @ApiParam(value = "应用id", required = true) @RequestParam(value = "appId") final Long appId,
            @ApiParam(value = "公司id", required = false) @RequestParam(value = "companyId") final Long companyId,
            @ApiParam(value = "合同模板编号", required = true) @RequestParam(value = "contractTemplateCode") final String contractTemplateCode,
            @ApiParam(value = "合同模板文件", required = true) @RequestParam(value = "multipartFile") final MultipartFile multipartFile);

    // Maps to the singular /template path, unlike the other operations, which sit under
    // /templates. The body has no @Valid, so no bean validation runs on ContractTemplateRequest
    // when it is bound.
    @ApiOperation(value = "新建合同模板")
    @RequestMapping(value = {"/template"}, method = RequestMethod.POST)
    DefaultResponse addContractTemplate(
            @ApiParam(value = "租户id", required = true) @PathVariable("tenantId") final Long tenantId,
            @ApiParam(value = "应用id", required = true) @RequestParam(value = "appId") final Long appId,
            @ApiParam(value = "公司id", required = false) @RequestParam(value = "companyId") final Long companyId,
            @ApiParam(value = "合同模板", required = true) @RequestBody final ContractTemplateRequest req);

    // contractName and contractTemplateCode have no required=false, so Spring requires both
    // parameters, though either may arrive as an empty string. pageNo and pageSize are optional
    // and bind as null when omitted. When supplied, the constraints allow a pageNo of 1 or more
    // and a pageSize from 1 to 200, so pageSize=500 falls outside the declared range.
    @ApiOperation(value = "查询合同模板")
    @RequestMapping(value = {"/templates"}, method = RequestMethod.GET)
    DefaultResponse retrieveContractTemplate(
            @ApiParam(value = "租户id", required = true) @PathVariable("tenantId") final Long tenantId,
            @ApiParam(value = "应用id", required = true) @RequestParam(value = "appId") final Long appId,
            @ApiParam(value = "公司id", required = false) @RequestParam(value = "companyId") final Long companyId,
            @ApiParam(value = "合同模板名称") @RequestParam(value = "contractName") final String contractName,
            @ApiParam(value = "合同模板编号") @RequestParam(value = "contractTemplateCode") final String contractTemplateCode,
            @Min(1) @RequestParam(value = "pageNo", required = false) final Integer pageNo,
            @Min(1) @Max(200) @RequestParam(value = "pageSize", required = false) final Integer pageSize);

    // This is PUT on /templates, set apart from PUT /templates/file only by its path.
    // contractTemplateCode names the template to change, and the new content comes in a
    // ContractTemplateUpdateReq body that is not marked @Valid.
    @ApiOperation(value = "更新合同模板")
    @RequestMapping(value = {"/templates"}, method = RequestMethod.PUT)
    DefaultResponse updateContractTemplate(
            @ApiParam(value = "租户id", required = true) @PathVariable("tenantId") final Long tenantId,
            @ApiParam(value = "应用id", required = true) @RequestParam(value = "appId") final Long appId,
            @ApiParam(value = "公司id", required = false) @RequestParam(value = "companyId") final Long companyId,
            @ApiParam(value = "合同模板编号", required = true) @RequestParam(value = "contractTemplateCode") final String contractTemplateCode,
            @ApiParam(value = "合同模板", required = true) @RequestBody final ContractTemplateUpdateReq req);

    // DELETE /templates identifies the template only by contractTemplateCode together with tenant,
    // app and company, and reads no request body.
    @ApiOperation(value = "删除合同模板")
    @RequestMapping(value = {"/templates"}, method = RequestMethod.DELETE)
    DefaultResponse deleteContractTemplate(
            @ApiParam(value = "租户id", required = true) @PathVariable("tenantId") final Long tenantId,
            @ApiParam(value = "应用id", required = true) @RequestParam(value = "appId") final Long appId,
            @ApiParam(value = "公司id", required = false) @RequestParam(value = "companyId") final Long companyId,
            @ApiParam(value = "合同模板编号", required = true) @RequestParam(value = "contractTemplateCode") final String contractTemplateCode);

}
