/*
 * Declares a custom MyBatis query that returns Long values selected by extended file-user relation
 * criteria.
 */
package com.calnelor.tower.file.repository.daoext;

import com.calnelor.tower.file.repository.modelext.FileUserRelQueryExampleExt;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Component;

@Mapper
@Component
public interface FileUserRelQueryDao {

	List<Long> userRels(FileUserRelQueryExampleExt example);
}
