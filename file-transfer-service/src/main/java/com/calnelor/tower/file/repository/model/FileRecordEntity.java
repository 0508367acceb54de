/*
 * Maps one file_record row; unlike the client's RecordEntity it also keeps tenantId, the creating
 * user and accessCode.
 */
package com.calnelor.tower.file.repository.model;

import java.util.Date;

import lombok.Data;

/**
 * A row of file_record; fileId is its key.
 */
@Data
public class FileRecordEntity {
    private Long fileId;
    private Long tenantId;
    private String url;
    private String fileType;
    private String fileSize;
    private String fileOriginName;
    private Integer storageType;
    private String storageOrig;
    private Date expires;
    private String appId;
    private Long createUser;
    private String accessCode;
}
