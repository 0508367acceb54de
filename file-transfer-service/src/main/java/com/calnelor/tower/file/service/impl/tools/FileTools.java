/*
 * Helpers for file names and file-user relations: a static extension parser plus queries over
 * relation records. getUserRels asks the query DAO for the file ids linked to a tenant and user
 * and drops duplicates. deleteUserRels removes every relation whose file id is in the given list.
 */
package com.calnelor.tower.file.service.impl.tools;

import com.calnelor.tower.file.repository.dao.FileUserRelDao;
import com.calnelor.tower.file.repository.daoext.FileUserRelQueryDao;
import com.calnelor.tower.file.repository.model.FileUserRelExample;
import com.calnelor.tower.file.repository.modelext.FileUserRelQueryExampleExt;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class FileTools {
    @Autowired
    private FileUserRelQueryDao fileUserRelQueryDao;
    @Autowired
    private FileUserRelDao fileUserRelDao;

    /**
     * The text after the last dot of a file name, e.g. pdf for a.b.pdf; empty when there is none.
     */
    public static String getExtension(String fileName) {
        // A null name, or one with no dot, gives -1 and so an empty result; a trailing dot, as in
        // a., also gives an empty string.
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1);
    }

    public List<Long> getUserRels(Long tenantId, Long userId) {
        FileUserRelQueryExampleExt exampleExt = new FileUserRelQueryExampleExt();
        exampleExt.setTenantId(tenantId);
        exampleExt.setUserId(userId);
        List<Long> fileIds = fileUserRelQueryDao.userRels(exampleExt);
        return fileIds.stream().distinct().collect(Collectors.toList());
    }

    /**
     * 根据文件id删除文件-用户关系记录
     *
     * @param tenantId
     * @param fileIds
     */
    public void deleteUserRels(Long tenantId, List<Long> fileIds) {
        FileUserRelExample example = new FileUserRelExample();
        FileUserRelExample.Criteria criteria = example.createCriteria();
        // The delete is filtered by file id alone, so relations for those files are removed for
        // all users.
        criteria.andFileIdIn(fileIds);
        fileUserRelDao.deleteByExample(example);
    }
}
