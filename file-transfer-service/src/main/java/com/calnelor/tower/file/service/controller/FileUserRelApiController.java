/*
 * Serves the file-user relation endpoints of the FileUserRelApi contract. One handler records
 * which users may access a file, and the other checks whether one user is linked to a file. Both
 * take the file id from the path and delegate to FileUserRelService.
 */
package com.calnelor.tower.file.service.controller;

import com.calnelor.tower.file.client.api.FileUserRelApi;
import com.calnelor.tower.file.client.model.FileUserRelEntity;
import com.calnelor.tower.file.client.model.Response;
import com.calnelor.tower.file.service.service.FileUserRelService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "FileUserRel")
public class FileUserRelApiController implements FileUserRelApi {

    @Autowired
    private FileUserRelService fileUserRelService;

    @Override
    public Response priviledge(@ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId,
                               @ApiParam(value = "文件id", required = true) @PathVariable("id") Long id,
                               @ApiParam(value = "新增记录请求体") @RequestBody FileUserRelEntity entity) {
        // The body can carry both a single userId and a list of userIds. Both are forwarded,
        // either possibly null, and the service decides how to combine them.
        List<Long> userIds = entity.getUserIds();
        Long userId = entity.getUserId();
        return fileUserRelService.userRel(tenantId, id, userId, userIds);
    }

    @Override
    public boolean getUserIds(@ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId, @ApiParam(value = "文件id", required = true) @PathVariable("id") Long id, @NotNull @ApiParam(value = "用户id", required = true) @RequestParam(value = "userId", required = true) Long userId) {
        // Only the file id and user id reach the service; tenantId from the path is not forwarded.
        // The result is a plain boolean rather than a Response.
        return fileUserRelService.getUserIds(id, userId);
    }
}
