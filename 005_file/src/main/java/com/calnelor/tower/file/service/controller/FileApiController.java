package com.calnelor.tower.file.service.controller;

import com.calnelor.tower.file.client.api.FileUploadApi;
import com.calnelor.tower.file.client.model.Response;

import io.swagger.annotations.ApiParam;

import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
public class FileApiController implements FileUploadApi {
    @Override
    public Response uploadFile(@ApiParam("file detail") @RequestPart("file") MultipartFile file) {
        return null;
    }
}
