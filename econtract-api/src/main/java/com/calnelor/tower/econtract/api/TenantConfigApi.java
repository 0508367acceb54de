/*
 * Declares the tenant configuration REST contract. Create, read, update and delete share the
 * /tenant-conf path and differ only by HTTP method. Every operation takes the tenant id from the
 * URL path and requires appId and companyId as query parameters, so one configuration is addressed
 * by that triple. Implementations supply the logic, while the annotations fix routing and API
 * documentation.
 */
package com.calnelor.tower.econtract.api;

import com.calnelor.tower.econtract.model.DefaultResponse;
import com.calnelor.tower.econtract.model.TenantConfigRequest;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.validation.Valid;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@Api(tags = "tenant conf")
@RequestMapping(value = {"/{tenantId}/enterprise/v1/econtract"})
public interface TenantConfigApi {

  // POST and PUT both consume JSON and run bean validation on the body through @Valid. Spring
  // rejects a body that violates TenantConfigRequest constraints before the implementation is
  // called.
  @ApiOperation(value = "新增租户配置")
  @RequestMapping(value = "/tenant-conf",
      produces = {"application/json;charset=UTF-8"},
      consumes = {"application/json;charset=UTF-8"},
      method = RequestMethod.POST)
  DefaultResponse createTenantConfig(final @ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId,
      final @ApiParam(value = "应用id", required = true) @RequestParam(value="appId") Long appId,
      final @ApiParam(value = "公司id", required = true) @RequestParam(value="companyId") Long companyId,
      final @ApiParam(value = "租户配置请求", required = true) @Valid @RequestBody TenantConfigRequest request);

  // GET has no body and no consumes clause. appId and companyId are required, so a request that
  // omits either, or gives a non-numeric value, fails parameter binding.
  @ApiOperation(value = "读取租户配置")
  @RequestMapping(value = "/tenant-conf",
      produces = {"application/json;charset=UTF-8"},
      method = RequestMethod.GET)
  DefaultResponse readTenantConfig(final @ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId,
      final @ApiParam(value = "应用id", required = true) @RequestParam(value="appId") Long appId,
      final @ApiParam(value = "公司id", required = true) @RequestParam(value="companyId") Long companyId);

  @ApiOperation(value = "更新租户配置")
  @RequestMapping(value = "/tenant-conf",
      produces = {"application/json;charset=UTF-8"},
      consumes = {"application/json;charset=UTF-8"},
      method = RequestMethod.PUT)
  DefaultResponse updateTenantConfig(final @ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId,
      final @ApiParam(value = "应用id", required = true) @RequestParam(value="appId") Long appId,
      final @ApiParam(value = "公司id", required = true) @RequestParam(value="companyId") Long companyId,
      final @ApiParam(value = "租户配置请求", required = true) @Valid @RequestBody TenantConfigRequest request);

  // DELETE identifies the record solely by tenantId, appId and companyId and takes no body.
  @ApiOperation(value = "删除租户配置")
  @RequestMapping(value = "/tenant-conf",
      produces = {"application/json;charset=UTF-8"},
      method = RequestMethod.DELETE)
  DefaultResponse deleteTenantConfig(final @ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId,
      final @ApiParam(value = "应用id", required = true) @RequestParam(value="appId") Long appId,
      final @ApiParam(value = "公司id", required = true) @RequestParam(value="companyId") Long companyId);
}
