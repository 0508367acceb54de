package com.calnelor.tower.file.service.service;

import com.calnelor.tower.file.client.model.FileRecord;
import com.calnelor.tower.file.client.model.RecordEntity;
import com.calnelor.tower.file.client.model.Response;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

public interface FileRecordService {

    Response<List<Long>> fileRecords(Long tenantId, List<Long> userIds);

    Response<List<Long>> files(Long tenantId, FileRecord fileRecord);

    Response<List<RecordEntity>> fileLists(Long tenantId, List<Long> fileIds, Integer pageNum, Integer pageSize);

    /**
     * The time filter arrives as a plain string, so its format is left to the implementation.
     */
    Response<List<RecordEntity>> fileLists(Long tenantId, String fileName, String tagName, String beginTime, Integer pageNum, Integer pageSize);

    Response<String> setShare(Long tenantId,Long fileId,String shareSettings);

    /**
     * Writes the file straight to the servlet response, so it returns nothing.
     */
    void shareDownload(HttpServletResponse response, Long tenantId, Long fileId, String shareToken);
}
