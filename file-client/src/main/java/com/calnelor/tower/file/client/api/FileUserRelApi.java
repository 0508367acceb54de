/*
 * Declares the HTTP contract for granting users access to a stored file and for asking whether one
 * user may view it. Both operations share the path /{tenantId}/storage/v1/file/records/{id}/users
 * and differ only by method: POST grants and GET checks. Tenant and file ids come from the URL, so
 * an implementing controller inherits the mapping and reads them there.
 */
package com.calnelor.tower.file.client.api;

import com.calnelor.tower.file.client.model.FileUserRelEntity;
import com.calnelor.tower.file.client.model.Response;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.Authorization;

import javax.validation.constraints.NotNull;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

public interface FileUserRelApi {

    /**
     * The POST body lists the users to grant in userIds, with userId as the granting user, and the
     * outcome returns in the Response envelope.
     */
    @ApiOperation(value = "授权用户查看文件", notes = "", response = Response.class, authorizations = {
            @Authorization(value = "x-access-token")
    })
    @RequestMapping(value = "/{tenantId}/storage/v1/file/records/{id}/users",
            produces = {"application/json"},
            method = RequestMethod.POST)
    Response priviledge(
            @ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId,
            @ApiParam(value = "文件id", required = true) @PathVariable("id") Long id,
            @ApiParam(value = "新增记录请求体") @RequestBody FileUserRelEntity entity
    );

    /**
     * GET answers true or false for one user; userId is a required query parameter, so a request
     * without it is rejected before the method runs.
     */
    @ApiOperation(value = "用户能否查看文件", notes = "", authorizations = {
            @Authorization(value = "x-access-token")
    })
    @RequestMapping(value = "/{tenantId}/storage/v1/file/records/{id}/users",
            produces = {"application/json"},
            method = RequestMethod.GET)
    boolean getUserIds(
            @ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId,
            @ApiParam(value = "文件id", required = true) @PathVariable("id") Long id,
            @NotNull @ApiParam(value = "用户id", required = true) @RequestParam(value = "userId", required = true) Long userId
    );
}
