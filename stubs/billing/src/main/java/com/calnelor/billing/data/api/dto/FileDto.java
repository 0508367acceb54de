/*
 * Stand-in for the billing library (com.calnelor.billing.data), which is not served by a public
 * registry: only the members the file service calls.
 */
package com.calnelor.billing.data.api.dto;

import com.calnelor.billing.data.api.enums.SourceCode;

import java.util.Date;

import lombok.Data;

/**
 * A stored file to be billed: its id, tenant, size in KB and time.
 */
@Data
public class FileDto {
    private String bizSn;
    private Long tenantId;
    private Integer fileSize;
    private Date fileTime;
    private String fileId;
    private SourceCode sourceCode;
}
