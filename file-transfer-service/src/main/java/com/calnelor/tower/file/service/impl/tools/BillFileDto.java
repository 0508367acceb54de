/*
 * Holds the fields of one billable file event: business serial number, tenant identity, file time,
 * size, file id and billing source code, with Lombok-generated accessors.
 */
package com.calnelor.tower.file.service.impl.tools;

import com.calnelor.billing.data.api.enums.SourceCode;

import java.util.Date;

import lombok.Data;

@Data
public class BillFileDto {
    private static final long serialVersionUID = 1L;

    private String bizSn;
    private Long tenantId;
    private String tenantName;
    private String tenantCode;
    private Date fileTime;
    private Integer fileSize;
    private String fileId;
    private SourceCode sourceCode;
}
