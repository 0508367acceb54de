/*
 * Defines the storage operations the SDK calls: uploading, reading, locating, checking and
 * watermarking files, and building thumbnail URLs, with AliyunOssWrapper as an implementation. The
 * ...OfPublic methods and generateWaterMark work from the OssSettings passed in, while
 * uploadFileBySignature and inputStreamBySignatureUrl work from issued signatures or signed URLs.
 */
package com.calnelor.tower.fileclientsdk.service;

import com.calnelor.tower.file.client.model.OssSettings;
import com.calnelor.tower.file.client.model.SignatureResult;
import com.calnelor.tower.fileclientsdk.model.WaterMarkRequest;

import java.io.InputStream;

import org.springframework.web.multipart.MultipartFile;

public interface FileWrapper {

    void uploadFileOfPublic(MultipartFile file, String filePath, OssSettings ossSettings);

    void uploadFileBySignature(MultipartFile file, SignatureResult signatureResult);

    InputStream inputStreamOfPublic(String filePath, OssSettings ossSettings);

    InputStream inputStreamBySignatureUrl(Long tenantId, String filePath,Long expireTime,String storageOrig);

    String getFileUrlOfPublic(String filePath, OssSettings ossSettings);

    boolean flleIsExistOfPublic(MultipartFile file, String filePath, OssSettings ossSettings,boolean overwrite);

    String generateWaterMark(WaterMarkRequest waterMarkRequest, OssSettings ossSettings, String filePath);

	String getThumbnailUrl(String url, int height, int width);
}
