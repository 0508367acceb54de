/*
 * Declares one multipart POST endpoint for a tenant-scoped file upload, as a Spring MVC interface
 * with Swagger documentation. The tenant comes from the URL path. The user, source system,
 * overwrite choice and custom path come from required request parameters, and the upload itself
 * comes from the multipart part named file. Implementations supply the behaviour; the interface
 * fixes only the request mapping and its documentation.
 */
package com.calnelor.tower.fileclient.api;

import com.calnelor.tower.fileclient.model.Response;
import com.calnelor.tower.fileclient.model.UploadFileResponse;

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
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

/**
 * Groups the operation under the fileUpload API in the generated Swagger description.
 */
@Api(value = "fileUpload", description = "the fileUpload API")
public interface FileUploadApi {

    @ApiOperation(value = "导入文件", notes = "", response = Response.class, authorizations = {
        @Authorization(value = "x-access-token")
    }, tags={ "FileUpload" })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "response", response = Response.class) })
    @RequestMapping(value = "/{tenantId}/file/v1/file",
        produces = "application/json", 
        consumes = {"multipart/form-data"}, 
        method = RequestMethod.POST)
    UploadFileResponse file( @ApiParam(value = "租户id",required=true) @PathVariable("tenantId") Long tenantId
,  @NotNull @ApiParam(value = "用户id",required=true) @RequestParam(value = "userId", required = true) Long userId
,  @NotNull @ApiParam(value = "系统来源",required=true) @RequestParam(value = "appId", required = true) String appId
,  @NotNull @ApiParam(value = "是否覆盖",required=true) @RequestParam(value = "flag", required = true) Boolean overwrite
,  @NotNull @ApiParam(value = "用户自定义路径",required=true) @RequestParam(value = "filePath", required = true) String customPath
,  @ApiParam(value = "file detail") @RequestPart("file") MultipartFile file
);

}
