/*
 * Declares a MyBatis mapper that counts, reads, inserts, updates and deletes tenant storage
 * records, selected by primary key or by an example criteria object.
 */
package com.calnelor.tower.file.repository.dao;

import com.calnelor.tower.file.repository.model.FileTenantStorageOrigEntity;
import com.calnelor.tower.file.repository.model.FileTenantStorageOrigExample;
import com.calnelor.xplatdata.base.BaseDao;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface FileTenantStorageOrigDao extends BaseDao {
    long countByExample(FileTenantStorageOrigExample example);

    int deleteByPrimaryKey(Long id);

    int insert(FileTenantStorageOrigEntity record);

    int insertSelective(FileTenantStorageOrigEntity record);

    List<FileTenantStorageOrigEntity> selectByExample(FileTenantStorageOrigExample example);

    FileTenantStorageOrigEntity selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") FileTenantStorageOrigEntity record, @Param("example") FileTenantStorageOrigExample example);

    int updateByExample(@Param("record") FileTenantStorageOrigEntity record, @Param("example") FileTenantStorageOrigExample example);

    int updateByPrimaryKeySelective(FileTenantStorageOrigEntity record);

    int updateByPrimaryKey(FileTenantStorageOrigEntity record);

    /**
     * MyBatis returns null when no row matches and throws when more than one does.
     */
    FileTenantStorageOrigEntity selectOneByExample(FileTenantStorageOrigExample example);
}
