/*
 * Uploads files to object storage, records each upload through the file-record API, and streams
 * stored files and thumbnails back through servlet responses. The storage origin, derived from
 * policy and channel, decides the path: public files go through a FileWrapper with tenant OSS
 * settings, while tenant and private files use signed URLs and signatures from the cache manager.
 * Every read path first resolves the file id to a FileRecord via getFileRecord, then recovers
 * channel and policy from the record's storage origin. currentFileServer maps the channel to the
 * injected wrapper that performs the storage I/O.
 */
package com.calnelor.tower.fileclientsdk;

import com.google.common.collect.Lists;
import com.calnelor.tower.file.client.model.FileChannel;
import com.calnelor.tower.file.client.model.FileRecord;
import com.calnelor.tower.file.client.model.FileRecordResponse;
import com.calnelor.tower.file.client.model.OssSettings;
import com.calnelor.tower.file.client.model.Policy;
import com.calnelor.tower.file.client.model.Response;
import com.calnelor.tower.file.client.model.SaveFileResponse;
import com.calnelor.tower.file.client.model.SignatureResult;
import com.calnelor.tower.file.client.model.StorageOrig;
import com.calnelor.tower.fileclientsdk.cache.FileStorageCacheManger;
import com.calnelor.tower.fileclientsdk.client.FileRecordApiClient;
import com.calnelor.tower.fileclientsdk.client.FileStorageApiClient;
import com.calnelor.tower.fileclientsdk.client.FileWaterMarkApiClient;
import com.calnelor.tower.fileclientsdk.model.UploadFileRequest;
import com.calnelor.tower.fileclientsdk.service.AliyunOssWrapper;
import com.calnelor.tower.fileclientsdk.service.FileWrapper;
import com.calnelor.tower.fileclientsdk.utils.FileUtils;
import com.calnelor.tower.fileclientsdk.utils.JsonUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Objects;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.web.multipart.MultipartFile;

@Service
public class FileService {
  private Logger logger = LoggerFactory.getLogger(getClass());

  /**
   * All FileWrapper beans in the context; currentFileServer picks one per call by channel.
   */
  @Autowired
  private FileWrapper[] fileWrappers;

  @Autowired
  private FileStorageCacheManger fileStorageCacheManger;


  @Autowired
  private FileRecordApiClient fileRecordApiClient;

  @Autowired
  private FileStorageApiClient fileStorageApiClient;

  @Autowired
  private FileWaterMarkApiClient fileWaterMarkApiClient;

  /**
   * uploadFile
   * @param uploadFileRequest
   * @return
   */
  public Long uploadFile(UploadFileRequest uploadFileRequest) {
    // Validation runs before any field is read, so the values below come from a request that has
    // passed FileUtils' checks.
    FileUtils.checkUploadFileRequest(uploadFileRequest);
    Long tenantId = uploadFileRequest.getTenantId();
    Policy policy = uploadFileRequest.getPolicy();
    FileChannel fileChannel = uploadFileRequest.getFileChannel();
    MultipartFile file = uploadFileRequest.getFile();
    String appId = uploadFileRequest.getAppId();
    uploadFileRequest.getUserId();
    boolean overwrite = uploadFileRequest.getOverwrite();
    String filePath = uploadFileRequest.getFilePath();

    Integer expires = uploadFileRequest.getExpires();

    try {
      String originalFilename = file.getOriginalFilename();
      FileUtils.getExtension(originalFilename);
      Objects.requireNonNull(originalFilename);
      // Both values are spliced into the storage key below, so a ".." segment in either is refused
      // before the key is built.
      if (hasParentSegment(filePath) || hasParentSegment(originalFilename)) {
        throw new IllegalArgumentException("文件路径不合法");
      }

      // Example: tenant 7, filePath "docs", file "a.png" gives "7/docs/a.png". This key is both
      // the object path in storage and the url saved in the record.
      filePath = tenantId + "/" + filePath + "/" + originalFilename;
      // A policy and channel pair with no storage origin fails here, and the outer catch wraps
      // that failure.
      StorageOrig storageOrig = Objects.requireNonNull(StorageOrig.from(policy, fileChannel));

      if (policy == Policy.PUBLIC_POLICY) {
        // 获取存储settings
        OssSettings ossSettings =
              fileStorageCacheManger.getOssSettings(tenantId, storageOrig);
        // 获取存储server
        FileWrapper fileWrapper = currentFileServer(fileChannel);
        // 文件存在则覆盖
        boolean exist = fileWrapper.flleIsExistOfPublic(file, filePath, ossSettings, overwrite);
        // The existence result only matters when overwrite is false. With overwrite true, the
        // upload below replaces the object.
        if (!overwrite && exist) {
          throw new RuntimeException("文件已存在");
        }
        //上传文件
        fileWrapper.uploadFileOfPublic(file, filePath, ossSettings);
        //生成水印
        if (uploadFileRequest.getWaterMarkRequest() != null) {
          // The watermark is given the same key and settings as the upload, after the object has
          // been written.
          fileWrapper.generateWaterMark(uploadFileRequest.getWaterMarkRequest(), ossSettings, filePath);
        }
      } else if (policy == Policy.TENANT_POLICY || policy == Policy.PRIVATE_POLICY) {
        //获取签名url
        String getUrl =
                fileStorageCacheManger.signatureUrl(tenantId, filePath,
                        storageOrig.value());
        // Existence is probed by opening the signed GET URL. A successful open means the object
        // exists. HttpURLConnection throws FileNotFoundException for a not-found response, which
        // here means the object is absent. Any other IOException reaches the outer catch.
        if (!overwrite) {
          boolean exist = false;
          try {
            new URL(getUrl).openStream().close();
            exist = true;
          } catch (FileNotFoundException ignore) {
          }

          if (exist) {
            throw new RuntimeException("文件已存在");
          }
        }
        //获取signatureResult
        SignatureResult signatureResult = fileStorageCacheManger.getSignatureResult(tenantId, filePath,
                storageOrig.value());
        // Signed policies upload with a separately fetched signature result instead of OSS
        // settings.
        currentFileServer(fileChannel).uploadFileBySignature(file, signatureResult);
        if (uploadFileRequest.getWaterMarkRequest() != null) {
          // For signed policies the watermark is made remotely by the watermark API from a style
          // string built from the request.
          String style = FileUtils.getWaterMarkStyle(uploadFileRequest.getWaterMarkRequest());
          //生成水印
          fileWaterMarkApiClient.generateWatermark(tenantId, filePath, style, storageOrig.value());
        }
      }

      // One record per upload. Its size text comes from getPrintSize and its type from the
      // extension of the original name.
      FileRecord fileRecord = new FileRecord();
      fileRecord.setUrl(filePath);
      fileRecord.setAppId(appId);
      fileRecord.setExpiresDate(String.valueOf(expires));
      fileRecord.setFileOriginName(originalFilename);
      fileRecord.setFileSize(FileUtils.getPrintSize(file.getSize()));
      fileRecord.setFileType(FileUtils.getExtension(originalFilename));
      fileRecord.setStorageOrig(storageOrig.value());
      fileRecord.setStorageType(0);
      List<FileRecord> fileRecords = Lists.newArrayList(fileRecord);

      SaveFileResponse filesResponse = fileRecordApiClient
              .files(tenantId, fileRecords);

      // The untyped result is serialised to JSON and parsed back as a list of Long, which
      // normalises whatever shape the client deserialised.
      @SuppressWarnings("unchecked")
      List<Long> fileIds = JsonUtils.writeFastJsonToListObject(JsonUtils.writeObjectToFastJson(filesResponse.getResult()),Long.class);
      //暂时只有单个文件上传
      return fileIds.get(0);
    } catch (Exception e) {
      // Every failure, including the "already exists" exceptions above, is logged and rethrown as
      // a RuntimeException whose cause keeps the original message.
      logger.error("oss upload file error", e);
      throw new RuntimeException("upload file error, caused by:", e);
    }
  }

  /**
   * fileLists
   * @param tenantId
   * @return
   */
  public FileRecordResponse fileLists(Long tenantId, String fileName, Integer page, Integer row) {

    // Delegates directly to the record API, filtering by file name and paging with page and row.
    return fileRecordApiClient.fileLists(tenantId, fileName, page, row);
  }

  /**
   * getPublicFileUrl
   * 获取公共文件的url 公共文件的fileOriginName可对外提供
   * @param userId
   * @param tenantId
   * @param fileId
   * @return
   */
  public String getPublicFileUrl(Long userId, Long tenantId, Long fileId) {
    // The record is loaded first so that its storage origin can decide channel and policy. Only
    // public-policy files pass the check below.
    FileRecord fileRecord = getFileRecord(userId, tenantId, fileId);
    StorageOrig storageOrig = StorageOrig.getStorageType(fileRecord.getStorageOrig());
    if (null == storageOrig) {
      throw new RuntimeException("download storageOrig is null");
    }
    FileChannel fileChannel = FileChannel.getFileChannel(storageOrig);
    Policy policy = Policy.getPolicy(storageOrig);

    if (policy != Policy.PUBLIC_POLICY) {
      throw new RuntimeException("非公共文件不提供url");
    }
    OssSettings ossSettings =
        fileStorageCacheManger.getOssSettings(tenantId, storageOrig);

    // The record's url is the storage key built in uploadFile.
    return currentFileServer(fileChannel).getFileUrlOfPublic(fileRecord.getUrl(), ossSettings);
  }

  /**
   * try to get fileRecord from file-api
   * @param userId
   * @param tenantId
   * @param fileId
   * @return
   */
  private FileRecord getFileRecord(Long userId, Long tenantId, Long fileId) {

    // The single id is queried with page 0 and row 1. A null response or a Fail code aborts before
    // the result is parsed.
    FileRecordResponse response = fileRecordApiClient.fileLists(tenantId, Lists.newArrayList(fileId),0,1);

    if (response == null || response.getCode().equals(Response.Fail)) {
      throw new RuntimeException("获取文件记录失败");
    }
    @SuppressWarnings("unchecked")
    List<FileRecord> fileRecordList = JsonUtils.writeFastJsonToListObject(JsonUtils.writeObjectToFastJson(response.getResult()),FileRecord.class);
    if (CollectionUtils.isEmpty(fileRecordList)) {
      throw new RuntimeException("获取文件记录失败");
    }
    //暂时只有一个
    return fileRecordList.get(0);
  }

  /**
   * Splits on both "/" and "\" so backslash-separated segments are checked too. Example: "a/../b"
   * yields a, .., b and returns true, while "a..b" returns false because a whole segment must
   * equal "..". Null returns false.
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

  /**
   * Only an AliyunOssWrapper matches, and only for the OSS channel. If several match, the last one
   * in the array wins. Any other channel ends in the exception below, which names the channel.
   */
  private FileWrapper currentFileServer(FileChannel channel) {
    FileWrapper current = null;
    for (FileWrapper fileWrapper : fileWrappers) {
      if (fileWrapper instanceof AliyunOssWrapper && FileChannel.OSS.equals(channel)) {
        current = fileWrapper;
      }
    }

    if (current == null) {
      throw new RuntimeException(String.format("get support file channel error, current channel config %s",
              channel));
    }

    return current;
  }

  /**
   * downloadFile
   * @param response
   * @param userId
   * @param tenantId
   * @param fileId
   * @param fileName 文件名可选，若无则以数据库保存的为准
   */
  public void downloadFile(HttpServletResponse response, Long userId, Long tenantId, Long fileId,
                           String fileName) {

    // Every argument except fileName is mandatory. A missing fileName falls back to the record's
    // original name.
    Objects.requireNonNull(response);
    Objects.requireNonNull(userId);
    Objects.requireNonNull(tenantId);
    Objects.requireNonNull(fileId);
    FileRecord fileRecord = getFileRecord(userId, tenantId, fileId);
    StorageOrig storageOrig = StorageOrig.getStorageType(fileRecord.getStorageOrig());
    if (null == storageOrig) {
      throw new RuntimeException("download storageOrig is null");
    }
    FileChannel fileChannel = FileChannel.getFileChannel(storageOrig);
    Policy policy = Policy.getPolicy(storageOrig);
    // The settings are fetched for every policy but are only used by the public branch below.
    OssSettings ossSettings = fileStorageCacheManger.getOssSettings(tenantId, storageOrig);

    String filePath = fileRecord.getUrl();
    if (filePath == null || filePath.trim().length() == 0) {
      throw new RuntimeException("请输入要下载的文件");
    }
    ServletOutputStream outputStream;
    try {
      //存储两次的转码
      filePath = URLDecoder.decode(filePath, "UTF-8");
      filePath = URLDecoder.decode(filePath, "UTF-8");

      if (FileUtils.isEmpty(fileName)) {
        fileName = fileRecord.getFileOriginName();
      }
      // The leading slash is stripped so the key is relative, as uploadFile builds it.
      if (filePath.startsWith("/")) {
        filePath = filePath.substring(1);
      }
      Path path = Paths.get(filePath);
      // The content type is guessed from the key's extension and is null when no type is known.
      String contentType = Files.probeContentType(path);

      // Uses the RFC 5987 filename* form. URLEncoder turns spaces into "+", so they are rewritten
      // as "%20". Example: "my file.pdf" becomes "my%20file.pdf".
      response.setHeader("Content-Disposition", String.format("attachment;filename*=utf-8'zh_cn'%s", URLEncoder.encode(fileName, "utf-8").replace("+", "%20")));
      response.setContentType(contentType);
      outputStream = response.getOutputStream();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }

    // Public files are read with the OSS settings. Signed policies are read through a signed URL,
    // with 30L passed alongside the tenant and origin.
    InputStream in = null;
    if (policy == Policy.PUBLIC_POLICY) {
      in = currentFileServer(fileChannel).inputStreamOfPublic(filePath, ossSettings);
    } else if (policy == Policy.TENANT_POLICY || policy == Policy.PRIVATE_POLICY) {
      in = currentFileServer(fileChannel).inputStreamBySignatureUrl(tenantId, filePath, 30L, storageOrig.value());
    }
    // Copies in 10240-byte chunks until read returns -1, writing only the bytes actually read.
    byte[] bufs = new byte[10240];

    try {
      int read = 0;
      while ((read = in.read(bufs, 0, 10240)) != -1) {

        outputStream.write(bufs, 0, read);
      }
    } catch (IOException e) {
      logger.error("下载文件发生异常", filePath, e);
      throw new RuntimeException(e);
    } finally {
      // Both streams are closed in the finally block, and failures while closing are ignored.
      try {
        if (in != null) {
          in.close();
        }
        if (outputStream != null) {
          outputStream.close();
        }
      } catch (IOException e) {
      }
    }
  }

  /**
   * getThumbnail
   * @param userId
   * @param tenantId
   * @param fileId
   * @param height
   * @param width
   * @return
   */
  public String getThumbnail(Long userId, Long tenantId,Long fileId, int height, int width) {

    // The image check uses the extension of the original file name. An IOException from probing is
    // printed and the method returns null.
    try {
      FileRecord fileRecord = getFileRecord(userId, tenantId, fileId);
      Path path = Paths.get(fileRecord.getFileOriginName());
      String contentType = Files.probeContentType(path);
      if (contentType == null || !contentType.startsWith("image")) {
        throw new RuntimeException("非图片文件不支持缩略图");
      }
      StorageOrig storageOrig = StorageOrig.getStorageType(fileRecord.getStorageOrig());
      if (null == storageOrig) {
        throw new RuntimeException("download storageOrig is null");
      }
      FileChannel fileChannel = FileChannel.getFileChannel(storageOrig);
      Policy policy = Policy.getPolicy(storageOrig);

      if (policy != Policy.PUBLIC_POLICY) {
        throw new RuntimeException("非公共文件不支持获取缩略图url,请下载");
      }
      // getPublicFileUrl loads the record again and rechecks the policy before the wrapper turns
      // the URL into a thumbnail URL.
      String url = getPublicFileUrl(userId, tenantId, fileId);

      return currentFileServer(fileChannel).getThumbnailUrl(url, height, width);

    } catch (IOException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * downLoadThumbnail
   * @param response
   * @param userId
   * @param tenantId
   * @param fileId
   * @param height
   * @param width
   */
  public void downLoadThumbnail(HttpServletResponse response, Long userId, Long tenantId,Long fileId, Integer height, Integer width) {

    String thumbnailUrl = "";
    try {
      FileRecord fileRecord = getFileRecord(userId, tenantId, fileId);
      // Here the type is probed from the record's storage key rather than from the original name.
      Path path = Paths.get(fileRecord.getUrl());
      String contentType = Files.probeContentType(path);
      if (contentType == null || !contentType.startsWith("image")) {
        throw new RuntimeException("非图片文件不支持缩略图");
      }
      StorageOrig storageOrig = StorageOrig.getStorageType(fileRecord.getStorageOrig());
      if (null == storageOrig) {
        throw new RuntimeException("download storageOrig is null");
      }
      FileChannel fileChannel = FileChannel.getFileChannel(storageOrig);
      Policy policy = Policy.getPolicy(storageOrig);
      // Public thumbnails are built locally by the wrapper. Other policies ask the storage API for
      // a thumbnail URL, and its result is round-tripped to a String.
      if (policy == Policy.PUBLIC_POLICY) {
        String url = getPublicFileUrl(userId, tenantId, fileId);
        thumbnailUrl = currentFileServer(fileChannel).getThumbnailUrl(url, height, width);
      } else {
        thumbnailUrl = JsonUtils.writeFastJsonToObject(JsonUtils.writeObjectToFastJson(fileStorageApiClient.getThumbnailUrl(tenantId,
                fileRecord.getUrl(), storageOrig.value(), height, width).getResult()),String.class);
      }
      // The headers are set before any body bytes, since they must precede the streamed content.
      response.setHeader("Content-Disposition", String.format("attachment;filename*=utf-8'zh_cn'%s", URLEncoder.encode(fileRecord.getFileOriginName(), "utf-8")));
      response.setContentType(contentType);
    } catch (IOException e) {
      logger.error("下载文件发生异常", e);
      throw new RuntimeException(e);
    }

    byte[] bufs = new byte[10240];

    // The HTTP input and the servlet output are both closed by try-with-resources, even if copying
    // fails.
    try (
            InputStream in = getInputStreamByUrl(thumbnailUrl)) {
      try (ServletOutputStream outputStream = response.getOutputStream();) {
        int read = 0;
        while ((read = in.read(bufs, 0, 10240)) != -1) {
          outputStream.write(bufs, 0, read);
        }
      }

    } catch (IOException e) {
      logger.error("下载文件发生异常", e);
      throw new RuntimeException(e);
    }
  }

  /**
   * getInputStreamByUrl
   * @param urlStr
   * @return
   */
  private InputStream getInputStreamByUrl(String urlStr) {
    // Opens a plain GET with a 5-second connect timeout and returns the response body stream. Any
    // IOException is logged and rethrown as a RuntimeException.
    try {
      URL url = new URL(urlStr);
      HttpURLConnection conn = (HttpURLConnection) url.openConnection();
      conn.setConnectTimeout(5 * 1000);
      conn.setRequestMethod("GET");
      return conn.getInputStream();
    } catch (IOException e) {
      logger.error("inputStreamBySignatureUrl file error:{}", e);
      throw new RuntimeException(e);
    }

  }

}
