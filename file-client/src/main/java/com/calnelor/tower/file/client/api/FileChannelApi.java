/*
 * Declares a GET endpoint that returns the storage channel for a tenant and a source app, wrapped
 * in the generic Response type. The tenant id is part of the path and the app id is a required
 * query parameter.
 */
package com.calnelor.tower.file.client.api;

import com.calnelor.tower.file.client.model.FileChannel;
import com.calnelor.tower.file.client.model.Response;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.Authorization;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

public interface FileChannelApi {

    @ApiOperation(value = "获取存储渠道", notes = "", response = Response.class, authorizations = {
            @Authorization(value = "x-access-token")
    })
    @RequestMapping(value = "/{tenantId}/storage/v1/file/channel",
            produces = {"application/json"},
            method = RequestMethod.GET)
    Response<FileChannel> getChannel(
            @ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId,
            @ApiParam(value = "系统来源") @RequestParam(value = "appId", required = true) String appId
    );
}
