/*
 * Declares the HTTP contract for watermarking a stored file: one POST on
 * /{tenantId}/storage/v1/file/records/{id}/watermark that takes the tenant and file ids from the
 * path and a WaterMarkStyle body.
 */
package com.calnelor.tower.file.client.api;

import com.calnelor.tower.file.client.model.Response;
import com.calnelor.tower.file.client.model.WaterMarkStyle;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.Authorization;

import javax.validation.constraints.NotNull;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

public interface FileWaterMarkApi {

    /**
     * The body is required and carries the image process style and the file's storage origin; the
     * outcome returns in the Response envelope.
     */
    @ApiOperation(value = "生成水印", notes = "", response = Response.class, authorizations = {
            @Authorization(value = "x-access-token")
    })
    @RequestMapping(value = "/{tenantId}/storage/v1/file/records/{id}/watermark",
            produces = {"application/json"},
            method = RequestMethod.POST)
    Response generateWatermark(
            @ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId,
            @ApiParam(value = "文件id", required = true) @PathVariable("id") Long id,
            @NotNull @ApiParam(value = "水印请求体", required = true) @RequestBody WaterMarkStyle watermarkStyle
    );
}
