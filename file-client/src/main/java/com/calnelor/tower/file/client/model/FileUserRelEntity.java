package com.calnelor.tower.file.client.model;

import java.util.List;

import lombok.Data;

/**
 * Grants the users in userIds a file; userId is the user who grants.
 */
@Data
public class FileUserRelEntity {
    private Long userId;
    private List<Long> userIds;
}
