/*
 * Declares linking a file to a list of user ids in a tenant, and a yes-or-no check on a file id
 * and user id.
 */
package com.calnelor.tower.file.service.service;

import com.calnelor.tower.file.client.model.Response;

import java.util.List;

public interface FileUserRelService {

    Response userRel(Long tenantId, Long fileId, Long userId, List<Long> userIds);

    boolean getUserIds(Long fileId, Long userId);
}
