/*
 * Declares two tenant-scoped GET operations for storage access as a Spring MVC mapped interface
 * documented with Swagger. One returns a signed URL for a single file key, valid for a number of
 * seconds and for one HTTP method. The other returns the storage settings of the tenant for one
 * storage origin, as an OssSettings result. Every query parameter here is required and also marked
 * @NotNull for bean validation.
 */
package com.calnelor.tower.fileclient.api;

import com.calnelor.tower.fileclient.model.GetStorageResponse;
import com.calnelor.tower.fileclient.model.Response;
import com.calnelor.tower.fileclient.model.SignatureUrlResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;
import io.swagger.annotations.Authorization;

import javax.validation.constraints.NotNull;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@Api(value = "fileStorage", description = "the fileStorage API")
public interface FileStorageApi {

    /**
     * All three query parameters must be present: fileKey names the file, expireTime is a lifetime
     * in seconds, and httpMethod is documented as GET or PUT. Nothing here checks the method
     * string, so any text is passed on. The path segment is spelled signaturer-url, and callers
     * must use it exactly as written.
     */
    @ApiOperation(value = "获取凭证Url", notes = "", response = Response.class, authorizations = {
        @Authorization(value = "x-access-token")
    }, tags={ "FileStorage", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "response", response = Response.class) })
    @RequestMapping(value = "/{tenantId}/file/v1/signaturer-url",
        produces = "application/json", 
        method = RequestMethod.GET)
    SignatureUrlResponse signatureUrl(@ApiParam(value = "租户id",required=true ) @PathVariable("tenantId") Long tenantId
,@NotNull @ApiParam(value = "文件路径", required = true) @RequestParam(value = "fileKey", required = true) String fileKey
,@NotNull @ApiParam(value = "过期时间，单位 秒", required = true) @RequestParam(value = "expireTime", required = true) Long expireTime
, @NotNull @ApiParam(value = "请求方式GET/PUT", required = true) @RequestParam(value = "httpMethod", required = true) String httpMethod
);


    /**
     * storageOrig is a plain string. StorageOrig.getStorageType maps the strings oss-public,
     * oss-tenant and oss-private to its constants and returns null for any other text.
     */
    @ApiOperation(value = "获取该租户的存储源", notes = "", response = Response.class, authorizations = {
        @Authorization(value = "x-access-token")
    }, tags={ "FileStorage", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "response", response = Response.class) })
    @RequestMapping(value = "/{tenantId}/file/v1/storage",
        produces = "application/json", 
        method = RequestMethod.GET)
    GetStorageResponse storage(@ApiParam(value = "租户id",required=true ) @PathVariable("tenantId") Long tenantId
,@NotNull @ApiParam(value = "存储源类型", required = true) @RequestParam(value = "storageOrig", required = true) String storageOrig
);

}
