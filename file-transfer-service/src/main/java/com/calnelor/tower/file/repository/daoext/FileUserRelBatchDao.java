/*
 * Declares one MyBatis call that inserts many file-user relation entities together, wrapped in
 * BatchParameter.
 */
package com.calnelor.tower.file.repository.daoext;

import com.calnelor.tower.file.repository.model.FileUserRelEntity;

import net.coderbee.mybatis.batch.BatchParameter;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Component;

@Mapper
@Component
public interface FileUserRelBatchDao {

    int batchInsertUserRel(BatchParameter<FileUserRelEntity> fileUserRelEntities);
}
