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
}
