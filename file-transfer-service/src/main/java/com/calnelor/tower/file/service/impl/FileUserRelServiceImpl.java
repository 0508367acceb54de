/*
 * Records and checks which users a file is shared with inside a tenant. userRel checks the user
 * list and the tenant, removes duplicate user ids, builds one relation entity per user with a
 * snowflake id, and inserts them all in one batch call. getUserIds reads every relation for a file
 * and reports whether the given user may see it.
 */
package com.calnelor.tower.file.service.impl;

import com.google.common.collect.Lists;
import com.calnelor.tower.file.client.model.Response;
import com.calnelor.tower.file.client.model.ResponseCodes;
import com.calnelor.tower.file.repository.dao.FileUserRelDao;
import com.calnelor.tower.file.repository.daoext.FileUserRelBatchDao;
import com.calnelor.tower.file.repository.model.FileUserRelEntity;
import com.calnelor.tower.file.repository.model.FileUserRelExample;
import com.calnelor.tower.file.service.service.FileUserRelService;
import com.calnelor.tower.file.utils.CommonTools;
import com.calnelor.tower.file.utils.SnowflakeUtil;

import java.util.List;
import java.util.stream.Collectors;

import net.coderbee.mybatis.batch.BatchParameter;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 文件-用户关系配置表 服务实现类
 *
 */
@Service
public class FileUserRelServiceImpl implements FileUserRelService {

    @Autowired
    private FileUserRelBatchDao fileUserRelBatchDao;

    @Autowired
    private FileUserRelDao fileUserRelDao;


    @Override
    public Response userRel(Long tenantId, Long fileId, Long userId, List<Long> userIds) {
        // The user list is checked before the tenant, so a request missing both gets the user-id
        // message.
        if (CommonTools.isEmpty(userIds)) {
            return Response.from(ResponseCodes.ERROR_REQUEST.value(), "请求参数有误，用户id不能为空");
        }
        if (tenantId == null) {
            return Response.from(ResponseCodes.ERROR_REQUEST.value(), "请求参数有误，租户不能为空");
        }
        List<FileUserRelEntity> entities = Lists.newArrayList();
        // Duplicates are removed first so the batch never writes two rows for one user; for
        // example, [5, 7, 5] yields two entities.
        userIds = userIds.stream().distinct().collect(Collectors.toList());
        //保存文件-用户关系记录
        userIds.stream().forEach(u -> {
            FileUserRelEntity entity = new FileUserRelEntity();
            entity.setId(SnowflakeUtil.nextId());
            entity.setUserId(u);
            entity.setFileId(fileId);
            entity.setTenantId(tenantId);
            // The caller's userId is stored as the creating user on every row, while each listed
            // id becomes the related user.
            entity.setCreateUser(userId);
            entities.add(entity);
        });
        fileUserRelBatchDao.batchInsertUserRel(BatchParameter.wrap(entities));

        return Response.from(ResponseCodes.SUCCESS.value(), "保存成功");
    }

    @Override
    public boolean getUserIds(Long fileId, Long userId) {
        FileUserRelExample example = new FileUserRelExample();
        FileUserRelExample.Criteria criteria = example.createCriteria();
        criteria.andFileIdEqualTo(fileId);
        List<FileUserRelEntity> entities = fileUserRelDao.selectByExample(example);
         List<Long> userIds =  entities.stream().distinct().map(m->m.getUserId()).collect(Collectors.toList());
         // Returns false only when the file has relations and none of them belong to userId. With
         // relations for users 3 and 4, user 3 gets true and user 9 gets false; a file with no
         // relations gives true for any user.
         if(!CommonTools.isEmpty(userIds)&&!userIds.contains(userId)){
             return false;
         }
        return true;
    }

}
