/*
 * Declares the record operations of a file service, each scoped by a tenant id. The two fileLists
 * overloads page their results by page number and size. One selects records by file ids, the other
 * by key prefix, key and storage origin. shareDownload returns nothing and is handed the servlet
 * response instead.
 */
package com.calnelor.tower.file.service.service;

import com.calnelor.tower.file.client.model.FileRecord;
import com.calnelor.tower.file.client.model.RecordEntity;
import com.calnelor.tower.file.client.model.Response;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

public interface FileRecordService {

    Response<List<Long>> fileRecords(Long tenantId, List<Long> fileIds);

    Response<List<Long>> files(Long tenantId, FileRecord fileRecord);

    Response<List<RecordEntity>> fileLists(Long tenantId, List<Long> fileIds, Integer pageNum, Integer pageSize);

    /**
     * The storage origin arrives as its string value, e.g. oss-public.
     */
    Response<List<RecordEntity>> fileLists(Long tenantId, String keyPrefix, String key, String storageOrig, Integer pageNum, Integer pageSize);

    /**
     * Paired with shareDownload, which takes the same file id and access code.
     */
    Response<String> setShare(Long tenantId,Long fileId,String accessCode);

    void shareDownload(HttpServletResponse response, Long tenantId, Long fileId, String accessCode);
}
