/*
 * Manages per-tenant file records: it registers uploaded files, deletes them along with their user
 * relations and stored objects, pages through them by id or name, and serves share links guarded
 * by an access code. Deletion first reads the matching rows. It then removes rows and relations in
 * one transaction through the self proxy, and finally deletes each object from MinIO or OSS
 * according to its storage origin. Registration either inserts a new record with a snowflake id
 * and reports its size to billing, or updates an existing record with the same tenant, url and
 * storage origin. setShare stores the access code and builds the link whose code shareDownload
 * later checks before streaming the file.
 */
package com.calnelor.tower.file.service.impl;

import com.google.common.collect.Lists;
import com.calnelor.billing.data.api.dto.FileDto;
import com.calnelor.billing.data.api.enums.SourceCode;
import com.calnelor.billing.data.api.event.DataEvent;
import com.calnelor.billing.data.sender.BillingSender;
import com.calnelor.tower.file.client.model.FileRecord;
import com.calnelor.tower.file.client.model.RecordEntity;
import com.calnelor.tower.file.client.model.Response;
import com.calnelor.tower.file.client.model.ResponseCodes;
import com.calnelor.tower.file.client.model.StorageOrig;
import com.calnelor.tower.file.repository.dao.FileRecordDao;
import com.calnelor.tower.file.repository.dao.FileUserRelDao;
import com.calnelor.tower.file.repository.daoext.FileRecordBatchDao;
import com.calnelor.tower.file.repository.daoext.FileRecordQueryDao;
import com.calnelor.tower.file.repository.model.FileRecordEntity;
import com.calnelor.tower.file.repository.model.FileRecordExample;
import com.calnelor.tower.file.repository.modelext.FileRecordQueryExampleExt;
import com.calnelor.tower.file.service.impl.tools.FileTools;
import com.calnelor.tower.file.service.service.FileRecordService;
import com.calnelor.tower.file.storage.minio.MinioUtil;
import com.calnelor.tower.file.storage.oss.OssUtil;
import com.calnelor.tower.file.utils.CommonTools;
import com.calnelor.tower.file.utils.SnowflakeUtil;

import io.micrometer.core.instrument.Counter;
import io.micrometer.core.instrument.Metrics;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import net.coderbee.mybatis.batch.BatchParameter;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class FileRecordServiceImpl implements FileRecordService {

  private static final Logger log = LoggerFactory.getLogger(FileRecordServiceImpl.class);
  private static final Logger logger = LoggerFactory.getLogger(FileRecordServiceImpl.class);

  private FileRecordBatchDao fileRecordBatchDao;

  private FileRecordDao fileRecordDao;

  private FileRecordQueryDao fileRecordQueryDao;

  private FileTools fileTools;

  private FileUserRelDao fileUserRelDao;

  private OssUtil ossUtil;

  @Autowired
  private MinioUtil minioUtil;

  @Autowired
  @Lazy
  private FileRecordServiceImpl self;

  @Autowired
  private BillingSender<DataEvent> billingSender;

  /**
   * Billing reports are sent only while this flag is true, which is also the value when the
   * property is absent.
   */
  @Value("${xforce.base.onpenBilling:true}")
  private Boolean openBilling;

  /**
   * Template for share links. setShare fills its two %d placeholders and one %s placeholder with
   * tenant id, file id and access code, in that order.
   */
  @Value("${xforce.base.shareUrl:http://localhost:6060/%d/storage/v1/file/share/download?fileId=%d&accessCode=%s}")
  private String shareUrl;

  @Autowired
  public FileRecordServiceImpl(FileRecordBatchDao fileRecordBatchDao,
      FileRecordDao fileRecordDao, FileRecordQueryDao fileRecordQueryDao, FileTools fileTools,
      FileUserRelDao fileUserRelDao, OssUtil ossUtil) {
    this.fileRecordBatchDao = fileRecordBatchDao;
    this.fileRecordDao = fileRecordDao;
    this.fileRecordQueryDao = fileRecordQueryDao;
    this.fileTools = fileTools;
    this.fileUserRelDao = fileUserRelDao;
    this.ossUtil = ossUtil;
  }

  @Override
  public Response fileRecords(Long tenantId, List<Long> fileIds) {

    logger.info("delete fileRecords request , tenantId:{},fileIds{}", tenantId, fileIds);

    if (tenantId == null) {
      return Response.from(ResponseCodes.ERROR_REQUEST.value(), "请求参数有误，租户不能为空");
    }
    if (CommonTools.isEmpty(fileIds)) {
      return Response.from(ResponseCodes.ERROR_REQUEST.value(), "请求参数有误，要删除的文件id不能为空");
    }
    // Duplicates are dropped so the final count check compares against distinct ids; e.g. [5, 5,
    // 7] becomes [5, 7].
    fileIds = fileIds.stream().distinct().collect(Collectors.toList());

    FileRecordExample example = new FileRecordExample();
    FileRecordExample.Criteria criteria = example.createCriteria();
    criteria.andTenantIdEqualTo(tenantId);
    criteria.andFileIdIn(fileIds);

    // Rows of other tenants are excluded by the tenant criterion, so their ids count as missing.
    List<FileRecordEntity> entities = fileRecordDao.selectByExample(example);

    // Through the proxy, so that the rows and their user relations go in one transaction. Only the
    // ids that have a row are passed, so the relations of every deleted row are removed.
    int count = self.deleteRecord(tenantId, entities.stream().map(FileRecordEntity::getFileId).collect(Collectors.toList()), example);

    // Collects ids whose row is gone but whose object could not be removed. E.g. with request [5,
    // 7] where only 5 exists, count is 1 and equals entities.size(), so object 5 is deleted, but 1
    // != 2 gives FAIL with an empty list.
    List<Long> deleteFailIds = Lists.newArrayList();

    // Storage objects are removed once every row read above is deleted; ids without a row are
    // skipped.
    if(count == entities.size()) {

      entities.stream().forEach(e -> {

        boolean deleteFile;

        // Records whose origin resolves to MINIO go to MinIO and every other value goes to OSS;
        // both calls get the tenant id as a string.
        if (StorageOrig.MINIO == StorageOrig.getStorageOrig(e.getStorageOrig())) {

          deleteFile = minioUtil.deleteFile(e.getUrl(), String.valueOf(tenantId));

        } else {

          deleteFile = ossUtil.deleteFile(e.getUrl(), String.valueOf(tenantId));
        }

        if (!deleteFile) {
          deleteFailIds.add(e.getFileId());
        }
      });
    }

    // Success only when every requested id was deleted together with its stored object.
    return count == fileIds.size() && deleteFailIds.isEmpty() ? Response.from(ResponseCodes.SUCCESS.value(), "删除成功")
        : Response.from(ResponseCodes.FAIL.value(), "删除失败", deleteFailIds);
  }

  /**
   * Must stay public and be called through self for the transaction to apply. rollbackFor also
   * covers checked exceptions, so a failure in deleteUserRels restores the deleted rows.
   */
  @Transactional(rollbackFor = Exception.class)
  public int deleteRecord(Long tenantId, List<Long> fileIds, FileRecordExample example) {
    // User relations are removed only when every given row was deleted, so a partial match leaves
    // them in place.
    int count = fileRecordDao.deleteByExample(example);
    // count > 0 covers an empty id list, where 0 == 0 would otherwise call deleteUserRels with
    // nothing to remove.
    if (count > 0 && count == fileIds.size()) {
      fileTools.deleteUserRels(tenantId, fileIds);
    }
    return count;
  }

  @Override
  public Response files(Long tenantId, FileRecord fileRecord) {

    // A failure while building or incrementing the metric is only logged, so it never blocks the
    // insert. A null fileRecord also lands here first, before the null check below returns
    // ERROR_REQUEST.
    try {

      Counter requestCounter = Metrics.counter("tower.file-transfer-service.fileRecord.add.times",
          "fileSize", fileRecord.getFileSize(),
          "fileType", fileRecord.getFileType()
      );
      requestCounter.increment();

    } catch (Exception e) {
      logger.error("埋点错误", e);
    }


    logger.info("insert fileRecords request , tenantId:{},fileRecords{}", tenantId, fileRecord);
    if (tenantId == null) {
      return Response.from(ResponseCodes.ERROR_REQUEST.value(), "请求参数有误，租户不能为空");
    }
    if (fileRecord == null) {
      return Response.from(ResponseCodes.ERROR_REQUEST.value(), "请求参数有误，文件列表为空");
    }

    // Copies matching properties from the request; expiry, id, creator and tenant are then set
    // explicitly.
    FileRecordEntity entity = new FileRecordEntity();
    CommonTools.copyProperties(fileRecord, entity);
    Calendar calendar = Calendar.getInstance();
    int expiresDate = 30;//默认30天
    // A non-empty expiresDate replaces the 30-day default and counts whole days from now; e.g. "7"
    // makes expires now plus 7 days, and a non-numeric value makes Integer.valueOf throw.
    if (!CommonTools.isEmpty(fileRecord.getExpiresDate())) {
      expiresDate = Integer.valueOf(fileRecord.getExpiresDate());
    }
    calendar.add(Calendar.DATE, expiresDate);
    //获取expires
    entity.setExpires(calendar.getTime());
    //获取fileId
    long fileId = SnowflakeUtil.nextId();
    // The id is drawn before the duplicate check and is discarded if a matching record already
    // exists.
    entity.setFileId(fileId);
    //设置createUser
    entity.setCreateUser(fileRecord.getUserId());
    //获取tenantId
    entity.setTenantId(tenantId);

    // A record with the same tenant, url and storage origin is reused instead of inserting a
    // second one.
    FileRecordExample example = new FileRecordExample();
    FileRecordExample.Criteria criteria = example.createCriteria();
    criteria.andTenantIdEqualTo(tenantId);
    criteria.andUrlEqualTo(fileRecord.getUrl());
    criteria.andStorageOrigEqualTo(fileRecord.getStorageOrig());
    List<FileRecordEntity> entities = fileRecordDao.selectByExample(example);
    if (!CommonTools.isEmpty(entities)) {

      fileId = entities.get(0).getFileId();

      // Null keeps the selective update from overwriting the stored id; every other non-null
      // field, including the new expiry, replaces the stored value.
      entity.setFileId(null);

      // The same example is cleared and rebuilt so that the update targets only the existing id.
      example.clear();
      criteria = example.createCriteria();
      criteria.andFileIdEqualTo(fileId);
      fileRecordDao.updateByExampleSelective(entity, example);

      // This path returns the existing id and sends no billing report.
      return Response.from(ResponseCodes.SUCCESS.value(), "添加成功", Arrays.asList(fileId));
    }

    // BatchParameter wraps the single entity for the batch insert mapper.
    fileRecordBatchDao.batchInsertFileRecord(BatchParameter.wrap(Arrays.asList(entity)));

    doBilling(entity,tenantId);

    return Response.from(ResponseCodes.SUCCESS.value(), "添加成功", Arrays.asList(fileId));
  }

  /**
   * Sends one billing event for a newly inserted record, sized in kilobytes through fileSize2Kb.
   * Nothing is sent when billing is off or the converted size is not positive; errors while
   * building or queueing the event are only logged.
   */
  @Async()
  void doBilling(FileRecordEntity entity,Long tenantId) {
    Integer fileSize = CommonTools.fileSize2Kb(entity.getFileSize());

    if (openBilling && fileSize > 0) {
      FileDto fileDto = new FileDto();
      try{
        // The file id serves as both the business serial number and the file id of the event.
        fileDto.setBizSn(String.valueOf(entity.getFileId()));
        fileDto.setTenantId(tenantId);
        fileDto.setFileSize(fileSize);
        fileDto.setFileTime(new Date());
        fileDto.setFileId(String.valueOf(entity.getFileId()));
        fileDto.setSourceCode(SourceCode.DOCUMENT);
        logger.info("调用计费中心参数:{}", fileDto);
        DataEvent  event = DataEvent.file(fileDto);
        billingSender.addEvent(event);
      } catch(Exception e) {
        logger.error("参数：{}计费上报异常：{}",fileDto,e);
      }
    }
  }

  /**
   * Pages through a tenant's records, optionally narrowed to given file ids. Page starts at 1, row
   * is capped at 1000, and the offset skips earlier pages; e.g. page 3 with row 20 gives offset
   * 40.
   */
  @Override
  public Response<List<RecordEntity>> fileLists(Long tenantId, List<Long> fileIds, Integer page,
      Integer row) {

    logger.info("list fileRecords request , tenantId:{},fileIds{}", tenantId, fileIds);

    Integer minPage = 0;
    Integer maxRow = 1000;

    if (tenantId == null) {
      return Response.from(ResponseCodes.ERROR_REQUEST.value(), "请求参数有误，租户不能为空或者0");
    }
    if (page <= minPage) {
      return Response.from(ResponseCodes.ERROR_REQUEST.value(), "查询必须从第一页开始");
    }
    if (row > maxRow) {
      return Response.from(ResponseCodes.ERROR_REQUEST.value(), "单次查询不能超过1000条");
    }

    FileRecordQueryExampleExt exampleExt = new FileRecordQueryExampleExt();

    exampleExt.setTenantId(tenantId);
    exampleExt.setLimit(row);
    exampleExt.setOffset((page - 1) * row);

    // An empty or null list leaves the id filter unset, so every record of the tenant is paged.
    if (!CommonTools.isEmpty(fileIds)) {
      exampleExt.setFileIds(fileIds);
    }

    List<RecordEntity> entities = fileRecordQueryDao.queryFileRecord(exampleExt);

    return Response.from(ResponseCodes.SUCCESS.value(), "查询成功", entities);
  }

  /**
   * Pages through a tenant's records by file name, optionally narrowed to one storage origin, with
   * the same page and row limits as the id-based variant.
   */
  @Override
  public Response fileLists(Long tenantId, String keyPrefix, String key, String storageOrig,
      Integer page, Integer row) {

    logger.info("list fileRecords request , tenantId:{},fileName{}", tenantId, keyPrefix);

    Integer minPage = 0;
    Integer maxRow = 1000;

    if (tenantId == null) {
      return Response.from(ResponseCodes.ERROR_REQUEST.value(), "请求参数有误，租户不能为空");
    }
    if(CommonTools.isEmpty(keyPrefix)&&CommonTools.isEmpty(key)){
      return Response.from(ResponseCodes.ERROR_REQUEST.value(), "请求参数有误，文件名称不能为空");
    }
    if (page <= minPage) {
      return Response.from(ResponseCodes.ERROR_REQUEST.value(), "查询必须从第一页开始");
    }
    if (row > maxRow) {
      return Response.from(ResponseCodes.ERROR_REQUEST.value(), "单次查询不能超过1000条");
    }

    FileRecordQueryExampleExt exampleExt = new FileRecordQueryExampleExt();

    // key takes precedence when both are given; e.g. key "report" sets the name filter to
    // "report.%", while keyPrefix "rep" sets "rep%".
    if(!CommonTools.isEmpty(key)){
      exampleExt.setFileName(key+".%");
    }else if(!CommonTools.isEmpty(keyPrefix)){
      exampleExt.setFileName(keyPrefix + "%");
    }
    // Without a storage origin, results are not narrowed by origin.
    if(!CommonTools.isEmpty(storageOrig)){
      exampleExt.setStorageOrig(storageOrig);
    }
    exampleExt.setTenantId(tenantId);
    exampleExt.setLimit(row);
    exampleExt.setOffset((page - 1) * row);

    List<RecordEntity> entities = fileRecordQueryDao.queryFileRecord(exampleExt);

    return Response.from(ResponseCodes.SUCCESS.value(), "查询成功", entities);
  }

  /**
   * Stores an access code on a tenant's file and returns the share link built from shareUrl.
   */
  @Override
  public Response<String> setShare(Long tenantId, Long fileId, String accessCode) {
    log.info("tenantId:{},fileId:{}", tenantId, fileId);
    // The tenant-scoped lookup makes sure the file belongs to this tenant, since the update below
    // goes by file id alone.
    FileRecordExample example = new FileRecordExample();
    FileRecordExample.Criteria criteria = example.createCriteria();
    criteria.andTenantIdEqualTo(tenantId);
    criteria.andFileIdEqualTo(fileId);
    FileRecordEntity fileRecordEntity = fileRecordDao.selectOneByExample(example);
    if(Objects.isNull(fileRecordEntity)){
      log.warn("not found this fildId & tenantid:{},{}",fileId, tenantId);
      return Response.from(ResponseCodes.ERROR_REQUEST.value(), "无法设置提取码! 该租户没有找到该文件ID");
    }

    // A fresh entity holding only id and code makes the selective update change the access code
    // and nothing else.
    FileRecordEntity updateRecord = new FileRecordEntity();
    updateRecord.setFileId(fileId);
    updateRecord.setAccessCode(accessCode);
    int count = fileRecordDao.updateByPrimaryKeySelective(updateRecord);

    // Zero updated rows yields FAIL without a link.
    if(count > 0){
      String downloadUrl = String.format(shareUrl, tenantId, fileId, accessCode);
      return Response.from(ResponseCodes.SUCCESS.value(), "设置提取码成功", downloadUrl);
    }

    return Response.from(ResponseCodes.FAIL.value(), "设置提取码失败");
  }

  /**
   * Streams a shared file after checking the file id, the access code and that the tenant owns the
   * file. Each failed check writes a text message instead of starting a download.
   */
  @Override
  public void shareDownload(HttpServletResponse response, Long tenantId, Long fileId, String accessCode) {
    log.info("tenantId:{},fileId:{}", tenantId, fileId);
    FileRecordExample example = new FileRecordExample ();
    example.createCriteria().andTenantIdEqualTo(tenantId).andFileIdEqualTo(fileId);
    FileRecordEntity fileRecordEntity = fileRecordDao.selectOneByExample(example);

    //oss:  获取文件流 --> 输出流
    InputStream in = null;
    ServletOutputStream stream = null;
    try {
      // text/html serves the error messages and is replaced by application/octet-stream only once
      // the file is found.
      response.setCharacterEncoding("UTF-8");
      response.setContentType("text/html;charset=utf-8");

      // A blank code is rejected before the comparison, so a record whose stored code is null or
      // empty cannot be opened with an empty code.
      if(Objects.isNull(fileId) || StringUtils.isBlank(accessCode)){
        response.getWriter().write("文件ID或提取码为空，无法下载!");
        return;
      }
      if(Objects.isNull(fileRecordEntity)){
        response.getWriter().write("不存在该文件,下载失败!");
        return;
      }
      if(!accessCode.equals(fileRecordEntity.getAccessCode())){
        response.getWriter().write("提取码错误,下载失败!");
        return;
      }

      String filename = fileRecordEntity.getFileOriginName();
      // The UTF-8 bytes of the name are re-read as ISO-8859-1 so the header carries those bytes
      // unchanged, keeping non-ASCII names intact.
      String attachment = new String(filename.getBytes("utf-8"), "iso-8859-1");

      in = ossUtil.getOssFileInputStream(fileRecordEntity.getUrl());
      // A null stream is reported in the response text and logged.
      if(Objects.isNull(in)){
        response.getWriter().write("获取OSS文件异常,下载失败!");
        log.warn("获取OSS文件异常：fileId：{}",fileId);
        return;
      }

      response.setHeader("Content-Disposition", "attachment;filename="+attachment);
      response.setContentType("application/octet-stream");
      // The output stream is taken only on this path; the error paths above use getWriter, and a
      // servlet response allows only one of the two.
      stream = response.getOutputStream();
      int len = 0;
      byte[] buff = new byte[2048];
      // Copies 2048 bytes at a time until read reports the end of the stream.
      while ((len = in.read(buff)) > 0) {
        stream.write(buff,0,len);
      }
    } catch (IOException e) {
      // An I/O failure mid-copy is only logged, so the client may receive a truncated file with no
      // error status.
      log.error("shareDownload.IOException:{}",e);
    }finally {
      // Both streams are closed here whatever the outcome, and a failure while closing is logged
      // and swallowed.
      try {
        if(!Objects.isNull(in)){
          in.close();
        }
        if(!Objects.isNull(stream)){
          stream.flush();
          stream.close();
        }
      } catch (Exception e) {
        log.error("shareDownload.Exception:{}",e);
      }
    }
  }
}
