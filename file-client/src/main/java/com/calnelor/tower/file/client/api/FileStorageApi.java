/*
 * Declares the tenant-scoped HTTP contract for file storage: signed read and write credentials
 * with an expiry in seconds, a thumbnail URL for a stored record, and an existence check by path.
 * Every operation is a GET under /{tenantId}/storage/v1/file that produces JSON. Each is
 * documented for Swagger with an x-access-token authorization. The interface holds only the
 * mappings, so an implementation supplies all behavior.
 */
package com.calnelor.tower.file.client.api;

import com.calnelor.tower.file.client.model.Response;
import com.calnelor.tower.file.client.model.StorageOrig;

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

public interface FileStorageApi {

    /**
     * Gets a download credential. It addresses an existing record by its path id, whereas the
     * upload credential addresses a target filePath. For example, expireTime=300 asks for a
     * credential valid for 300 seconds, since the parameter is documented in seconds.
     */
    @ApiOperation(value = "获取下载凭证", notes = "", response = Response.class, authorizations = {
            @Authorization(value = "x-access-token")
    })
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "response", response = Response.class)
    })
    @RequestMapping(value = "/{tenantId}/storage/v1/file/records/{id}/signature/r",
            produces = {"application/json"},
            method = RequestMethod.GET)
    Response<String> getReadSignature(
            @ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId,
            @ApiParam(value = "文件id", required = true) @PathVariable("id") Long id,
            @NotNull @ApiParam(value = "过期时间，单位 秒", required = true) @RequestParam(value = "expireTime", required = true) Long expireTime,
            @NotNull @ApiParam(value = "存储源类型", required = true) @RequestParam(value = "storageOrig", required = true) StorageOrig storageOrig
    );


    /**
     * Gets an upload credential for filePath in the given storageOrig. The return type is a raw
     * Response, so callers read its result without a declared element type, unlike the
     * Response<String> of the read credential.
     */
    @ApiOperation(value = "获取上传凭证", notes = "", response = Response.class, authorizations = {
            @Authorization(value = "x-access-token")
    })
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "response", response = Response.class)
    })
    @RequestMapping(value = "/{tenantId}/storage/v1/file/signature/w",
            produces = {"application/json"},
            method = RequestMethod.GET)
    Response getWriteSignature(
            @ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId,
            @NotNull @ApiParam(value = "文件路径", required = true) @RequestParam(value = "filePath", required = true) String filePath,
            @NotNull @ApiParam(value = "过期时间，单位 秒", required = true) @RequestParam(value = "expireTime", required = true) Long expireTime,
            @NotNull @ApiParam(value = "存储源类型", required = true) @RequestParam(value = "storageOrig", required = true) StorageOrig storageOrig
    );

    /**
     * Gets a thumbnail URL for record id at the requested size. Both height and width are required
     * query parameters, so a request that omits either does not bind to this mapping.
     */
    @ApiOperation(value = "获取缩略图url", notes = "", response = Response.class, authorizations = {
            @Authorization(value = "x-access-token")
    })
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "response", response = Response.class)
    })
    @RequestMapping(value = "/{tenantId}/storage/v1/file/records/{id}/thumbnail",
            produces = {"application/json"},
            method = RequestMethod.GET)
    Response<String> getThumbnail(
            @ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId,
            @ApiParam(value = "文件id", required = true) @PathVariable("id") Long id,
            @NotNull @ApiParam(value = "缩略图高度", required = true) @RequestParam(value = "height", required = true) Integer height,
            @NotNull @ApiParam(value = "缩略图宽度", required = true) @RequestParam(value = "width", required = true) Integer width
    );

    /**
     * Checks whether a file exists. The file is identified by filePath plus storageOrig rather
     * than by record id. It returns a bare boolean, so there is no code or message envelope, and
     * its documented 200 response names no model class.
     */
    @ApiOperation(value = "判断文件是否存在", notes = "", response = Response.class, authorizations = {
            @Authorization(value = "x-access-token")
    })
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "response")
    })
    @RequestMapping(value = "/{tenantId}/storage/v1/file/exist",
            produces = {"application/json"},
            method = RequestMethod.GET)
    boolean checkFileExsit(
            @ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId,
            @NotNull @ApiParam(value = "文件路径", required = true) @RequestParam(value = "filePath", required = true) String filePath,
            @NotNull @ApiParam(value = "存储源类型", required = true) @RequestParam(value = "storageOrig", required = true) StorageOrig storageOrig
    );

}
