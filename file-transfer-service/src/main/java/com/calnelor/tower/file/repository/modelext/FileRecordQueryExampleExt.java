package com.calnelor.tower.file.repository.modelext;

import java.util.List;

import lombok.Data;

/**
 * Filters of a record list: the tenant, optional ids, a LIKE pattern on the key and a storage
 * origin, with limit and offset.
 */
@Data
public class FileRecordQueryExampleExt {
    private Long tenantId;
    private List<Long> fileIds;
    private String fileName;
    private String storageOrig;
    private Integer limit;
    private Integer offset;
}
