/*
 * Holds a tenant id and user id, with Lombok accessors.
 */
package com.calnelor.tower.file.repository.modelext;

import lombok.Data;

@Data
public class FileUserRelQueryExampleExt {
    private Long tenantId;
    private Long userId;
}
