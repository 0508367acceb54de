/*
 * Puts the upload endpoint's path, parameters and Swagger documentation on an interface, so an
 * implementing class inherits the request mapping.
 */
package com.calnelor.tower.file.client.api;

import com.calnelor.tower.file.client.model.Response;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;
import io.swagger.annotations.Authorization;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

/**
 * Accepts only multipart/form-data requests and answers with a JSON Response.
 */
@Api(value = "fileUpload", description = "the fileUpload API")
public interface FileUploadApi {

    /**
     * The x-access-token authorization is only documented here; Swagger annotations enforce
     * nothing.
     */
    @ApiOperation(value = "导入文件", notes = "", response = Response.class, authorizations = {
        @Authorization(value = "x-access-token")
    }, tags={ "FileUpload" })
    @ApiResponses(value = {
        @ApiResponse(code = 200, message = "response", response = Response.class) })
    @RequestMapping(value = "/fileUpload/{tenantId}/file/v1/uploadFile",
        produces = { "application/json" }, 
        consumes = { "multipart/form-data" },
        method = RequestMethod.POST)
    Response uploadFile(@ApiParam(value = "租户id",required=true) @PathVariable("tenantId") Long tenantId,
                        @ApiParam(value = "用户id",required=true) @RequestParam("userId") Long userId,
                        @ApiParam(value = "系统来源",required=true) @RequestParam("appId") String appId,
                        @ApiParam(value = "是否覆盖",required=true) @RequestParam("flag") Boolean flag,
                        @ApiParam(value = "用户自定义路径",required=true) @RequestParam("filePath") String filePath,
                        @ApiParam(value = "file detail") @RequestPart("file") MultipartFile file);

}
