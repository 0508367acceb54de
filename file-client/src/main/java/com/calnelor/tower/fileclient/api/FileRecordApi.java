/*
 * Declares two tenant-scoped HTTP operations on file records as a Spring MVC mapped interface,
 * with Swagger annotations describing them for API docs. Both are POST requests under
 * /{tenantId}/file/v1 that take a JSON body and produce JSON. One looks records up by a list of
 * ids with optional paging, and the other submits new records. Each operation declares an
 * x-access-token authorization in its Swagger metadata.
 */
package com.calnelor.tower.fileclient.api;

import com.calnelor.tower.fileclient.model.FileRecord;
import com.calnelor.tower.fileclient.model.FileRecordResponse;
import com.calnelor.tower.fileclient.model.Response;
import com.calnelor.tower.fileclient.model.SaveFileResponse;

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

@Api(value = "fileRecord", description = "the fileRecord API")
public interface FileRecordApi {

    /**
     * Looks up records for the given tenant. The ids come in the request body, while page
     * (documented as starting at 0) and row are optional query parameters, so either may arrive
     * null.
     */
    @ApiOperation(value = "获取文件列表", notes = "", response = Response.class, authorizations = {
        @Authorization(value = "x-access-token")
    }, tags={ "FileRecord", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "response", response = Response.class) })
    @RequestMapping(value = "/{tenantId}/file/v1/file-lists",
        produces = "application/json", 
        method = RequestMethod.POST)
    FileRecordResponse fileLists(@ApiParam(value = "租户id",required=true ) @PathVariable("tenantId") Long tenantId
                        ,@ApiParam(value = "文件ids"  )  @RequestBody List<Long> fileIds
                        , @ApiParam(value = "分页的page，从0开始") @RequestParam(value = "page"
            , required = false) Integer page, @ApiParam(value = "分页的row") @RequestParam(value = "row", required = false) Integer row
    );


    /**
     * Submits a batch of FileRecord objects for the tenant in one request body. When it is
     * serialized, FileRecord leaves out null fields, so unset properties are not sent.
     */
    @ApiOperation(value = "新增文件记录", notes = "", response = Response.class, authorizations = {
        @Authorization(value = "x-access-token")
    }, tags={ "FileRecord", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "response", response = Response.class) })
    @RequestMapping(value = "/{tenantId}/file/v1/files",
        produces = "application/json", 
        method = RequestMethod.POST)
    SaveFileResponse files(@ApiParam(value = "租户id",required=true ) @PathVariable("tenantId") Long tenantId
,@ApiParam(value = "文件数据消息体"  )  @RequestBody List<FileRecord> fileRecords
);

}
