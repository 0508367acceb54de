/*
 * Declares, through Spring request mappings and Swagger annotations, an HTTP contract for getting
 * signed MinIO URLs scoped to a tenant: one URL to upload to a file path and one to read a stored
 * file by its numeric id. Both are GET requests that produce JSON. Both take the tenant id from
 * the path and an optional expiry query parameter, and each returns a SignatureUrlResponse.
 */
package com.calnelor.tower.file.client.api;

import com.calnelor.tower.file.client.model.response.Response;
import com.calnelor.tower.file.client.model.response.SignatureUrlResponse;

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

/**
 * The docs group both operations under the FileMinio tag, and each declares the x-access-token
 * authorization.
 */
@Api(value = "fileMinio", description = "the fileMinio API")
public interface FileMinioApi {

  /**
   * Upload URL: filePath and expiry are both optional query parameters, so either may arrive as
   * null, and the path ends in /w.
   */
  @ApiOperation(value = "获取minio 上传签名url", notes = "", response = Response.class, authorizations = {
          @Authorization(value = "x-access-token")
  }, tags={"FileMinio", })
  @ApiResponses(value = { 
          @ApiResponse(code = 200, message = "response", response = Response.class)
  })
  @RequestMapping(value = "/{tenantId}/storage/v1/file/minio/w",
          produces = "application/json",
          method = RequestMethod.GET)
  SignatureUrlResponse presignedPut(@ApiParam(value = "租户id",required=true ) @PathVariable("tenantId") Long tenantId, @ApiParam(value = "文件路径" )  @RequestParam(value = "filePath", required = false) String filePath
, @ApiParam(value = "过期时间"   )  @RequestParam(value = "expiry", required = false) Integer expiry
);


  /**
   * Download URL: the file is chosen by the required id path segment before /r rather than by a
   * path, and expiry may be null when omitted.
   */
  @ApiOperation(value = "获取minio 下载的url", notes = "", response = Response.class, authorizations = {
          @Authorization(value = "x-access-token")
  }, tags={"FileMinio", })
  @ApiResponses(value = { 
      @ApiResponse(code = 200, message = "response", response = Response.class)
  })
  @RequestMapping(value = "/{tenantId}/storage/v1/file/minio/{id}/r",
          produces = "application/json",
          method = RequestMethod.GET)
  SignatureUrlResponse presignedGet(@ApiParam(value = "租户id",required=true ) @PathVariable("tenantId") Long tenantId, @ApiParam(value = "文件id",required=true ) @PathVariable("id") Long id
, @ApiParam(value = "过期时间"   )  @RequestParam(value = "expiry", required = false) Integer expiry
);

}
