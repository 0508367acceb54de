/*
 * Declares one MyBatis call that inserts many file record entities in one go, wrapped in the batch
 * library's BatchParameter.
 */
package com.calnelor.tower.file.repository.daoext;

import com.calnelor.tower.file.repository.model.FileRecordEntity;

import net.coderbee.mybatis.batch.BatchParameter;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Component;

@Mapper
@Component
public interface FileRecordBatchDao {

    int batchInsertFileRecord(BatchParameter<FileRecordEntity> records);
}
