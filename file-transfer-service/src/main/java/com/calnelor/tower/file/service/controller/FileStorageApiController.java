/*
 * Serves the storage endpoints of the FileStorageApi contract. These issue read and write
 * signatures with an expiry in seconds, return thumbnails and check whether a file exists, and
 * every one delegates straight to FileTenantStorageOrigService. The storage source arrives as the
 * StorageOrig enum and is passed on unchanged.
 */
package com.calnelor.tower.file.service.controller;

import com.calnelor.tower.file.client.api.FileStorageApi;
import com.calnelor.tower.file.client.model.Response;
import com.calnelor.tower.file.client.model.StorageOrig;
import com.calnelor.tower.file.service.service.FileTenantStorageOrigService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiParam;

import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "FileStorage")
public class FileStorageApiController implements FileStorageApi {

    @Autowired
    private FileTenantStorageOrigService storageOrigService;

    @Override
    public Response<String> getReadSignature(@ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId,
                                             @ApiParam(value = "文件id", required = true) @PathVariable("id") Long id,
                                             @NotNull @ApiParam(value = "过期时间，单位 秒", required = true) @RequestParam(value = "expireTime", required = true) Long expireTime,
                                             @NotNull @ApiParam(value = "存储源类型", required = true) @RequestParam(value = "storageOrig", required = true) StorageOrig storageOrig) {

        // The read signature is keyed by file id, with the expiry in seconds, e.g. 3600 for one
        // hour.
        return storageOrigService.getReadSignature(tenantId, id, expireTime, storageOrig);
    }

    @Override
    public Response getWriteSignature(@ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId, @NotNull @ApiParam(value = "文件路径", required = true) @RequestParam(value = "filePath", required = true) String filePath, @NotNull @ApiParam(value = "过期时间，单位 秒", required = true) @RequestParam(value = "expireTime", required = true) Long expireTime, @NotNull @ApiParam(value = "存储源类型", required = true) @RequestParam(value = "storageOrig", required = true) StorageOrig storageOrig) {

        // The write signature is keyed by a file path instead of an id, since the file may not
        // exist yet. Note that this service method takes tenantId last rather than first.
        return storageOrigService.getWriteSignature(filePath, expireTime, storageOrig, tenantId);
    }

    @Override
    public Response<String> getThumbnail(@ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId,
                                         @ApiParam(value = "文件id", required = true) @PathVariable("id") Long id,
                                         @NotNull @ApiParam(value = "缩略图高度", required = true) @RequestParam(value = "height", required = true) Integer height,
                                         @NotNull @ApiParam(value = "缩略图宽度", required = true) @RequestParam(value = "width", required = true) Integer width) {
        // Height and width are passed through unchecked, so any range rules depend on the service.
        return storageOrigService.getThumbnail(tenantId, id, height, width);
    }

    /**
     * Returns a bare boolean rather than a Response, so the caller gets just true or false with no
     * status code or message.
     */
    @Override
    public boolean checkFileExsit(@ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId, @NotNull @ApiParam(value = "文件路径", required = true) @RequestParam(value = "filePath", required = true) String filePath, @NotNull @ApiParam(value = "存储源类型", required = true) @RequestParam(value = "storageOrig", required = true) StorageOrig storageOrig) {
        return storageOrigService.checkFileExist(tenantId, filePath, storageOrig);
    }
}
