/*
 * Declares the MyBatis mapper for FileBelongOrgEntity rows: counting, inserting, selecting,
 * updating and deleting, either by primary key or by criteria held in a FileBelongOrgExample.
 */
package com.calnelor.tower.file.repository.dao;

import com.calnelor.tower.file.repository.model.FileBelongOrgEntity;
import com.calnelor.tower.file.repository.model.FileBelongOrgExample;
import com.calnelor.xplatdata.base.BaseDao;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface FileBelongOrgDao extends BaseDao {
    long countByExample(FileBelongOrgExample example);

    int deleteByExample(FileBelongOrgExample example);

    int deleteByPrimaryKey(Long id);

    int insert(FileBelongOrgEntity record);

    int insertSelective(FileBelongOrgEntity record);

    List<FileBelongOrgEntity> selectByExample(FileBelongOrgExample example);

    FileBelongOrgEntity selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") FileBelongOrgEntity record, @Param("example") FileBelongOrgExample example);

    int updateByExample(@Param("record") FileBelongOrgEntity record, @Param("example") FileBelongOrgExample example);

    int updateByPrimaryKeySelective(FileBelongOrgEntity record);

    int updateByPrimaryKey(FileBelongOrgEntity record);

    FileBelongOrgEntity selectOneByExample(FileBelongOrgExample fileBelongOrgExample);
}
