/*
 * Sits beside AliyunOssWrapper as a second @Component implementation of FileWrapper, so a single
 * FileWrapper injection point must pick its bean by name or qualifier.
 */
package com.calnelor.tower.fileclientsdk.service;

import com.calnelor.tower.file.client.model.OssSettings;
import com.calnelor.tower.file.client.model.SignatureResult;
import com.calnelor.tower.fileclientsdk.model.WaterMarkRequest;

import java.io.InputStream;

import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * Every method here is a no-op. Uploads do nothing, lookups and URL builders return null, and the
 * existence check returns false, so callers selecting this wrapper must handle null results.
 */
@Component
public class AwsS3Wrapper implements FileWrapper {

    @Override
    public void uploadFileOfPublic(MultipartFile file, String filePath, OssSettings ossSettings) {

    }

    /**
     * The signature data is never sent, so no HTTP request is made and no error is raised.
     */
    @Override
    public void uploadFileBySignature(MultipartFile file, SignatureResult signatureResult) {

    }

    @Override
    public InputStream inputStreamOfPublic(String filePath, OssSettings ossSettings) {
        return null;
    }

    @Override
    public InputStream inputStreamBySignatureUrl(Long tenantId, String filePath, Long expireTime,String storageOrig) {
        // tenantId, filePath, expireTime and storageOrig are all ignored.
        return null;
    }

    @Override
    public String getFileUrlOfPublic(String filePath, OssSettings ossSettings) {
        return null;
    }

    @Override
    public boolean flleIsExistOfPublic(MultipartFile file, String filePath, OssSettings ossSettings, boolean overwrite) {
        // Every path reads as absent here, whatever the overwrite flag is.
        return false;
    }

    @Override
    public String generateWaterMark(WaterMarkRequest waterMarkRequest, OssSettings ossSettings, String filePath) {
        return null;
    }

    @Override
    public String  getThumbnailUrl(String url, int height, int width){
        // Unlike AliyunOssWrapper, height and width are not appended to url, although this needs
        // no remote call.
        return null;
    }
}
