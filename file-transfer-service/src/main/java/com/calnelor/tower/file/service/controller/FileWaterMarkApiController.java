/*
 * Serves the watermark endpoint of the FileWaterMarkApi contract. It also maps two extra POST
 * endpoints directly, one that encrypts and one that decrypts a path value with CryptoUtils. All
 * three ignore nothing but tenantId in the codec handlers, and each returns a Response object.
 */
package com.calnelor.tower.file.service.controller;

import com.calnelor.tower.file.client.api.FileWaterMarkApi;
import com.calnelor.tower.file.client.model.Response;
import com.calnelor.tower.file.client.model.ResponseCodes;
import com.calnelor.tower.file.client.model.WaterMarkStyle;
import com.calnelor.tower.file.service.service.FileWaterMarkService;
import com.calnelor.tower.file.utils.CryptoUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiParam;

import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "FileWaterMark")
public class FileWaterMarkApiController implements FileWaterMarkApi {

    @Autowired
    private FileWaterMarkService fileWaterMarkService;

    @Override
    public Response generateWatermark(@ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId,
                                      @ApiParam(value = "文件id", required = true) @PathVariable("id") Long id,
                                      @NotNull @ApiParam(value = "水印请求体", required = true) @RequestBody WaterMarkStyle watermarkStyle) {

        // Style and storage source are unpacked from the body as plain strings; storageOrig stays
        // a String here rather than the StorageOrig enum used by other controllers.
        String style = watermarkStyle.getStyle();
        String storageOrig = watermarkStyle.getStorageOrig();
        return fileWaterMarkService.generateWatermark(tenantId, id, style, storageOrig);
    }

    /**
     * This mapping is declared here rather than inherited from the interface. The text to encode
     * is one path segment, so it can only hold what a single URL segment can carry, and tenantId
     * is not used.
     */
    @RequestMapping(value = "/{tenantId}/storage/v1/oss/encode/{content}", method = RequestMethod.POST)
    public Response generateEncode(@ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId,
                                   @ApiParam(value = "内容", required = true) @PathVariable("content") String  content) {

        // The result is always reported as success with a fixed message; any exception from
        // encrypt propagates to Spring.
        String result = CryptoUtils.encrypt(content);

        return Response.from(ResponseCodes.SUCCESS.value(),"成功",result);
    }

    /**
     * This mirrors the encode endpoint: the path segment goes to CryptoUtils.decrypt, and the
     * plain text is returned as the payload.
     */
    @RequestMapping(value = "/{tenantId}/storage/v1/oss/decode/{content}", method = RequestMethod.POST)
    public Response decode(@ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId,
                           @ApiParam(value = "内容", required = true) @PathVariable("content") String  content) {

        String result = CryptoUtils.decrypt(content);

        return Response.from(ResponseCodes.SUCCESS.value(),"成功",result);
    }
}
