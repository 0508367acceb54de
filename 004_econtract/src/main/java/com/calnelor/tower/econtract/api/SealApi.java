package com.calnelor.tower.econtract.api;

import com.calnelor.tower.econtract.model.DefaultResponse;
import com.calnelor.tower.econtract.model.SealUploadRequest;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.validation.Valid;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * electronic seal.
 */
@RequestMapping("/{tenantId}/enterprise/v1/econtract")
@Api(tags = "electronic seal")
public interface SealApi {
    /**
     * 上传签章文字或图片
     *
     * @param tenantId 租户id
     * @param appId 应用id
     * @param companyId 公司id
     * @param sealUploadRequest 签章上传请求参数
     * @return 定义响应
     */
    @RequestMapping(value = "/seals", method = RequestMethod.POST, produces = "application/json;charset=UTF-8",
                    consumes = "application/json;charset=UTF-8")
    @ApiOperation("上传签章文字或图片")
    DefaultResponse uploadSeal(@ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId,
                                 @ApiParam(value = "应用id", required = true) @RequestParam("appId") Long appId,
                                 @ApiParam(value = "公司id", required = true) @RequestParam("companyId")
                                     Long companyId,
                                 @ApiParam(value = "签章上传请求", required = true) @RequestBody @Valid
                                     SealUploadRequest sealUploadRequest
    );

    /**
     * 删除e签宝的企业帐户
     *
     * @param tenantId 租户id
     * @param appId 应用id
     * @param accountId e签宝企业账户ID
     * @param taxNo 公司税号
     * @param companyName 公司名称
     * @return 定义响应
     */
    @RequestMapping(value = "/esign-account", method = RequestMethod.DELETE,
                    produces = {"application/json;charset=UTF-8"})
    @ApiOperation("删除e签宝的企业帐户")
    DefaultResponse deleteESignAccount(
            @ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId,
            @ApiParam(value = "应用id", required = true) @RequestParam("appId") Long appId,
            @ApiParam(value = "e签宝帐户ID", required = false) @RequestParam("accountId")
                String accountId,
            @ApiParam(value = "公司税号", required = false) @RequestParam("taxNo")
                String taxNo,
            @ApiParam(value = "公司名称", required = false) @RequestParam("companyName")
                String companyName
    );

    /**
     * 查询e签宝的企业帐户
     *
     * @param tenantId 租户id
     * @param appId 应用id
     * @param taxNo 税号
     * @param companyName 公司名称
     * @return 定义响应
     */
    @RequestMapping(value = "/esign-account", method = RequestMethod.GET, produces = "application/json;charset=UTF-8")
    @ApiOperation("查询e签宝的企业帐户")
    DefaultResponse findESignAccount(@ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId,
                                       @ApiParam(value = "应用id", required = true) @RequestParam("appId") Long appId,
                                       @ApiParam(value = "公司税号", required = true) @RequestParam("taxNo")
                                           String taxNo,
                                       @ApiParam(value = "公司名称", required = true) @RequestParam("companyName")
                                           String companyName
    );

}
