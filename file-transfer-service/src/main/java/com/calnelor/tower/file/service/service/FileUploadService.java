/*
 * Contract for storing one uploaded file for a tenant and user and reporting the outcome.
 */
package com.calnelor.tower.file.service.service;

import com.calnelor.tower.file.client.model.Response;

import org.springframework.web.multipart.MultipartFile;

public interface FileUploadService {

  // 文件上传
  Response uploadFile(Long tenantId, Long userId, String appId, Boolean flag, String filePath, MultipartFile file);
}
