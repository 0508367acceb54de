/*
 * Takes a multipart file upload request and hands it to the upload service, returning the
 * service's Response as the HTTP result; the controller itself holds no logic beyond binding
 * request values.
 */
package com.calnelor.tower.file.service.controller;

import com.calnelor.tower.file.client.api.FileUploadApi;
import com.calnelor.tower.file.client.model.Response;
import com.calnelor.tower.file.service.service.FileUploadService;

import io.swagger.annotations.ApiParam;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
public class FileApiController implements FileUploadApi {

    /**
     * Injected by Spring; it does all the upload work for this controller.
     */
    @Autowired
    private FileUploadService fileUploadService;

    /**
     * The tenant comes from the URL path, the user, app, flag and target path from request
     * parameters, and the file from the multipart part named "file".
     */
    @Override
    public Response uploadFile(@PathVariable("tenantId") Long tenantId, @RequestParam("userId") Long userId,
                               @RequestParam("appId") String appId, @RequestParam("flag") Boolean flag,
                               @RequestParam("filePath") String filePath,
                               @ApiParam("file detail") @RequestPart("file") MultipartFile file) {
        // Arguments pass through in declared order.
        return fileUploadService.uploadFile(tenantId, userId, appId, flag, filePath, file);
    }
}
