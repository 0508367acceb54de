/*
 * Declares a custom MyBatis query that takes extended file record criteria and returns
 * client-model RecordEntity objects rather than table entities.
 */
package com.calnelor.tower.file.repository.daoext;

import com.calnelor.tower.file.client.model.RecordEntity;
import com.calnelor.tower.file.repository.modelext.FileRecordQueryExampleExt;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Component;

@Mapper
@Component
public interface FileRecordQueryDao {

	List<RecordEntity> queryFileRecord(FileRecordQueryExampleExt example);
}
