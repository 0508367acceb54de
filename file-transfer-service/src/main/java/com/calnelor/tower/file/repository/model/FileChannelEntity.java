package com.calnelor.tower.file.repository.model;

import lombok.Data;

/**
 * A row of file_channel: the storage channel of a tenant's app.
 */
@Data
public class FileChannelEntity {
    private Long id;
    private Long tenantId;
    private String appId;
    private String channel;
}
