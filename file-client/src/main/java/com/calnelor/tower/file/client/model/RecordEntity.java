/*
 * Client view of a file record: the stored row's fields without tenant, creator and access code.
 */
package com.calnelor.tower.file.client.model;

import java.util.Date;

import lombok.Data;

/**
 * One listed file record.
 */
@Data
public class RecordEntity {
    private Long fileId;
    private String url;
    private String fileType;
    private String fileSize;
    private String fileOriginName;
    private Integer storageType;
    private String storageOrig;
    private String appId;
    private Date expires;
}
