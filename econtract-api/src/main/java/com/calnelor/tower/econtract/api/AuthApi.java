/*
 * Declares the Spring MVC contract for tenant-scoped authentication endpoints, which an
 * implementing controller fulfils. sendSms and verifySms share the /sms path and differ only by
 * HTTP method, PUT versus POST. Both accept the same validated AuthSmsRequest body.
 * fetchOrganizeAuthInfo is a GET keyed by company name and tax number. Every operation takes the
 * tenant from the path and appId from the query string, and answers with a DefaultResponse.
 */
package com.calnelor.tower.econtract.api;

import com.calnelor.tower.econtract.model.AuthSmsRequest;
import com.calnelor.tower.econtract.model.DefaultResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.validation.Valid;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@Api(tags = "认证相关接口")
@RequestMapping(path = {"/{tenantId}/enterprise/v1/econtract/auth"})
public interface AuthApi {

    /**
     * 个人认证、短信发送、企业认证3合一接口
     */
    @ApiOperation("个人认证、短信发送、企业认证3合一接口")
    @RequestMapping(value = "/sms", method = RequestMethod.PUT,
            produces = {"application/json;charset=UTF-8"},
            consumes = {"application/json;charset=UTF-8"})
    DefaultResponse sendSms(
            @ApiParam(value = "租户id", required = true) @PathVariable("tenantId") final Long tenantId,
            @ApiParam(value = "应用id", required = true) @RequestParam(value = "appId") final Long appId,
            @ApiParam(value = "请求体", required = true) @Valid @RequestBody final AuthSmsRequest request);

    /**
     * 短信校验、企业认证查询2合一接口
     */
    @ApiOperation("短信校验、企业认证查询2合一接口")
    @RequestMapping(value = "/sms", method = RequestMethod.POST,
            produces = {"application/json;charset=UTF-8"},
            consumes = {"application/json;charset=UTF-8"})
    DefaultResponse verifySms(
            @ApiParam(value = "租户id", required = true) @PathVariable("tenantId") final Long tenantId,
            @ApiParam(value = "应用id", required = true) @RequestParam(value = "appId") final Long appId,
            @ApiParam(value = "请求体", required = true) @Valid @RequestBody final AuthSmsRequest request);

    /**
     * 企业认证信息查询
     */
    @ApiOperation("企业认证信息查询")
    @RequestMapping(value = "/organize", method = RequestMethod.GET,
            produces = {"application/json;charset=UTF-8"})
    DefaultResponse fetchOrganizeAuthInfo(
            @ApiParam(value = "租户id", required = true) @PathVariable("tenantId") final Long tenantId,
            @ApiParam(value = "应用id", required = true) @RequestParam(value = "appId") final Long appId,
            @ApiParam(value = "公司名称", required = true) @RequestParam(value = "companyName") final String companyName,
            @ApiParam(value = "公司税号", required = true) @RequestParam(value = "taxNo") final String taxNo);

}
