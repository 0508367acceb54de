/*
 * Declares the HTTP contract of a tenant-scoped file-record service as Spring MVC mappings
 * documented with Swagger annotations. It covers listing records, deleting and adding them,
 * setting a file's access code and downloading a shared file by that code. The interface holds no
 * state and imposes no call order of its own. The share download takes the same fileId and
 * accessCode pair that setShare sets. There are two route families. Delete and add sit under
 * /fileRecord/{tenantId}/file/v1, while listing and sharing sit under /{tenantId}/storage/v1/file,
 * so a caller must match each operation's exact path rather than assume one common prefix. The
 * JSON-producing operations wrap their payload in Response, whose type argument names the payload,
 * such as a list of RecordEntity or the share link String. The download instead returns void and
 * writes straight to the HTTP response.
 */
package com.calnelor.tower.file.client.api;

import com.calnelor.tower.file.client.model.FileRecord;
import com.calnelor.tower.file.client.model.RecordEntity;
import com.calnelor.tower.file.client.model.Response;
import com.calnelor.tower.file.client.model.StorageOrig;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;
import io.swagger.annotations.Authorization;

import java.util.List;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * All operations sit under a tenantId path segment and require the x-access-token authorization.
 */
@Api(value = "fileRecord", description = "the fileRecord API")
public interface FileRecordApi {

    /**
     * Lists records by key, else by key prefix (both with storageOrig), else by the ids in the
     * body; pages start at 1.
     */
    @ApiOperation(value = "获取文件列表", notes = "", response = Response.class, authorizations = {
        @Authorization(value = "x-access-token")
    }, tags={ "FileRecord" })
    @RequestMapping(value = "/{tenantId}/storage/v1/file/file-lists",
        produces = { "application/json" },
        method = RequestMethod.POST)
    Response<List<RecordEntity>> fileLists(@ApiParam(value = "租户id",required=true) @PathVariable("tenantId") Long tenantId,
                                           @ApiParam(value = "文件名") @RequestParam(value = "key", required = false) String key,
                                           @ApiParam(value = "文件名前缀") @RequestParam(value = "keyPrefix", required = false) String keyPrefix,
                                           @ApiParam(value = "存储源类型") @RequestParam(value = "storageOrig", required = false) StorageOrig storageOrig,
                                           @ApiParam(value = "文件id") @RequestBody List<Long> ids,
                                           @ApiParam(value = "分页的page，从1开始") @RequestParam(value = "page", required = false) Integer page,
                                           @ApiParam(value = "分页的size") @RequestParam(value = "size", required = false) Integer size);

    @ApiOperation(value = "删除文件记录", notes = "", response = Response.class, authorizations = {
        @Authorization(value = "x-access-token")
    }, tags={ "FileRecord" })
    @ApiResponses(value = {
        @ApiResponse(code = 200, message = "response", response = Response.class) })
    @RequestMapping(value = "/fileRecord/{tenantId}/file/v1/fileRecords",
        produces = { "application/json" }, 
        method = RequestMethod.DELETE)
    Response fileRecords(@ApiParam(value = "租户id",required=true) @PathVariable("tenantId") Long tenantId,
                         @ApiParam(value = "文件ids")  @RequestBody List<Long> fileIds);


    /**
     * Adds one record for the tenant named in the path and answers its file id.
     */
    @ApiOperation(value = "新增文件记录", notes = "", response = Response.class, authorizations = {
        @Authorization(value = "x-access-token")
    }, tags={ "FileRecord" })
    @ApiResponses(value = {
        @ApiResponse(code = 200, message = "response", response = Response.class) })
    @RequestMapping(value = "/fileRecord/{tenantId}/file/v1/files",
        produces = { "application/json" }, 
        method = RequestMethod.POST)
    Response<List<Long>> files(@ApiParam(value = "租户id",required=true) @PathVariable("tenantId") Long tenantId,
                   @ApiParam(value = "文件数据消息体")  @RequestBody FileRecord fileRecord);

    /**
     * Sets the file's access code and answers the share link.
     */
    @ApiOperation(value = "设置提取码", notes = "", response = Response.class, authorizations = {
        @Authorization(value = "x-access-token")
    }, tags={ "FileRecord" })
    @RequestMapping(value = "/{tenantId}/storage/v1/file/share",
        produces = { "application/json" },
        method = RequestMethod.POST)
    Response<String> setShare(@ApiParam(value = "租户id",required=true) @PathVariable("tenantId") Long tenantId,
                              @ApiParam(value = "文件id",required=true) @RequestParam("fileId") Long fileId,
                              @ApiParam(value = "提取码",required=true) @RequestParam("accessCode") String accessCode);

    /**
     * Writes the shared file's bytes, or a text message when the code or file is wrong.
     */
    @ApiOperation(value = "提取码下载", notes = "", tags={ "FileRecord" })
    @RequestMapping(value = "/{tenantId}/storage/v1/file/share/download",
        method = RequestMethod.GET)
    void shareDownload(@ApiParam(value = "租户id",required=true) @PathVariable("tenantId") Long tenantId,
                       @ApiParam(value = "文件id",required=true) @RequestParam("fileId") Long fileId,
                       @ApiParam(value = "提取码",required=true) @RequestParam("accessCode") String accessCode);

}
