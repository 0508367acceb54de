package com.calnelor.tower.file.repository.model;

import lombok.Data;

/**
 * A row of file_user_rel: a user granted a file.
 */
@Data
public class FileUserRelEntity {
    private Long id;
    private Long tenantId;
    private Long fileId;
    private Long userId;
    private Long createUser;
}
