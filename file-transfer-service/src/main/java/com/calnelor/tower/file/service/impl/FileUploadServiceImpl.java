/*
 * Stores an uploaded multipart file in private object storage under a key built from tenant, user,
 * caller path and original file name, then saves a metadata record and returns its id. Names or
 * paths with a ".." segment are rejected before storage is touched. Unless the overwrite flag is
 * true, an existing key is refused. Any exception from storage or the record service becomes a
 * FAIL response.
 */
package com.calnelor.tower.file.service.impl;

import com.calnelor.tower.file.client.model.FileRecord;
import com.calnelor.tower.file.client.model.Response;
import com.calnelor.tower.file.client.model.ResponseCodes;
import com.calnelor.tower.file.constant.FileType;
import com.calnelor.tower.file.constant.StorageOrig;
import com.calnelor.tower.file.service.impl.tools.FileTools;
import com.calnelor.tower.file.service.service.FileRecordService;
import com.calnelor.tower.file.service.service.FileUploadService;
import com.calnelor.tower.file.utils.CommonTools;
import com.calnelor.tower.file.utils.JsonUtils;
import com.calnelor.tower.file.utils.storage.PrivateOssUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.web.multipart.MultipartFile;

@Service
public class FileUploadServiceImpl implements FileUploadService {

  private static final Logger logger = LoggerFactory.getLogger(FileUploadServiceImpl.class);

  @Autowired
  private PrivateOssUtil privateOssUtil;

  @Autowired
  private FileRecordService fileRecordService;

  public Response uploadFile(Long tenantId, Long userId, String appId, Boolean flag, String filePath, MultipartFile file) {
    String originalFilename = file.getOriginalFilename();
    String extension = FileTools.getExtension(originalFilename);
    String printSize = CommonTools.getPrintSize(file.getSize());
    // Runs before the key is built, so a name such as "a/../b" makes no storage call.
    if (hasParentSegment(filePath) || hasParentSegment(originalFilename)) {
      return Response.from(ResponseCodes.FAIL.value(), "文件路径不合法");
    }
    // For example, tenant 7, user 3, path "docs" and name "a.pdf" give "7/3/docs/a.pdf"; a null
    // filePath appears as "null".
    StringBuilder key = new StringBuilder();
    //自定义路径上传方式
    key.append(String.valueOf(tenantId)).append("/").append(userId)
        .append("/").append(filePath).append("/").append(originalFilename);

    // Stays 0 when the record service returns no ids, so a success response may carry 0.
    Long fileId = 0L;

    try {
      // False means no overwrite, so the existence check runs; true skips it and lets the upload
      // replace the object.
      if (!flag) {
        // 判断文件是否存在
        boolean fileExsit = privateOssUtil.doesObjectExist(key.toString());
        if (fileExsit) {
          return Response.from(ResponseCodes.FAIL.value(), "文件已存在");
        }
      }
      privateOssUtil.uploadFile(key.toString(), file);
      FileRecord fileRecord = new FileRecord();
      fileRecord.setFileOriginName(originalFilename); //原始文件名
      fileRecord.setFileSize(printSize);  //文件大小
      fileRecord.setAppId(appId); //应用id
      fileRecord.setFileType(extension); //文件类型
      fileRecord.setStorageType(FileType.STANDARD.value());//存储类型-标准
      fileRecord.setStorageOrig(StorageOrig.OSS_PRIVATE.value()); // 存储来源
      fileRecord.setUrl(key.toString());//文件路径
      fileRecord.setUserId(userId); //用户id
      // The record is written only after the upload returns; a non-success code becomes FAIL with
      // the service's message.
      Response<List<Long>> files = fileRecordService.files(tenantId, fileRecord);
      if (!ResponseCodes.SUCCESS.value().equals(files.getCode())) {
        return Response.from(ResponseCodes.FAIL.value(), "上传失败", files.getMessage());
      }
      // The result is passed through JSON to turn each element into a Long, and only the first id
      // is used.
      List<Long> fileids = JsonUtils
          .writeFastJsonToListObject(JsonUtils.writeObjectToFastJson(files.getResult()),
              Long.class);
      if (!CollectionUtils.isEmpty(fileids)) {
        fileId = fileids.get(0);
      }
    } catch (Exception e) {
      logger.error("upload file error :{}", e);
      return Response.from(ResponseCodes.FAIL.value(), "上传失败", e.getMessage());
    }
    return Response.from(ResponseCodes.SUCCESS.value(), "上传成功", fileId);
  }

  /**
   * Null gives false; otherwise true only when a slash- or backslash-separated segment is exactly
   * "..", so "..a" passes.
   */
  private static boolean hasParentSegment(String value) {
    if (value == null) {
      return false;
    }
    for (String segment : value.split("[/\\\\]")) {
      if ("..".equals(segment)) {
        return true;
      }
    }
    return false;
  }
}
