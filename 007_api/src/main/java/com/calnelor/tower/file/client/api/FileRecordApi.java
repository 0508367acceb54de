package com.calnelor.tower.file.client.api;

import com.calnelor.tower.file.client.model.FileRecord;
import com.calnelor.tower.file.client.model.Response;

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

/**
 * Both operations sit under a tenantId path segment and require the x-access-token authorization.
 */
@Api(value = "fileRecord", description = "the fileRecord API")
public interface FileRecordApi {

    /**
     * The ids go as a JSON array in the DELETE request body, not in the URL. Spring still requires
     * a body by default, so a request without one is rejected before this method runs.
     */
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
     * Adds the whole list of records in one request for the tenant named in the path.
     */
    @ApiOperation(value = "新增文件记录", notes = "", response = Response.class, authorizations = {
        @Authorization(value = "x-access-token")
    }, tags={ "FileRecord" })
    @ApiResponses(value = {
        @ApiResponse(code = 200, message = "response", response = Response.class) })
    @RequestMapping(value = "/fileRecord/{tenantId}/file/v1/files",
        produces = { "application/json" }, 
        method = RequestMethod.POST)
    Response files(@ApiParam(value = "租户id",required=true) @PathVariable("tenantId") Long tenantId,
                   @ApiParam(value = "文件数据消息体")  @RequestBody List<FileRecord> fileRecords);

}
