/*
 * Serves the channel lookup of the FileChannelApi contract over REST. It takes the tenant id from
 * the path and the required appId query parameter, passes both to FileChannelService, and wraps
 * the channel it returns in a success Response.
 */
package com.calnelor.tower.file.service.controller;

import com.calnelor.tower.file.client.api.FileChannelApi;
import com.calnelor.tower.file.client.model.FileChannel;
import com.calnelor.tower.file.client.model.Response;
import com.calnelor.tower.file.client.model.ResponseCodes;
import com.calnelor.tower.file.service.service.FileChannelService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiParam;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "FileChannel")
public class FileChannelApiController implements FileChannelApi {

    @Autowired
    private FileChannelService fileChannelService;

    @Override
    public Response<FileChannel> getChannel(@ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId,
                                            @ApiParam(value = "系统来源") @RequestParam(value = "appId", required = true) String appId) {
        FileChannel fileChannel = fileChannelService.queryFileChannel(tenantId, appId);
        // The status is always SUCCESS with a fixed message. Whatever queryFileChannel returns
        // becomes the payload, and any exception it throws propagates to Spring instead of
        // becoming an error code.
        return Response.from(ResponseCodes.SUCCESS.value(), "获取channel成功", fileChannel);
    }
}
