/*
 * Declares the MyBatis mapper for file record rows. It can count, delete, insert, select and
 * update rows, either by primary key or by criteria built in a FileRecordExample. Spring injects
 * it into the file record service layer as a component.
 */
package com.calnelor.tower.file.repository.dao;

import com.calnelor.tower.file.repository.model.FileRecordEntity;
import com.calnelor.tower.file.repository.model.FileRecordExample;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

@Mapper
@Component
public interface FileRecordDao {
    long countByExample(FileRecordExample example);

    int deleteByExample(FileRecordExample example);

    int deleteByPrimaryKey(Long id);

    int insert(FileRecordEntity record);

    int insertSelective(FileRecordEntity record);

    List<FileRecordEntity> selectByExample(FileRecordExample example);

    FileRecordEntity selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") FileRecordEntity record, @Param("example") FileRecordExample example);

    int updateByExample(@Param("record") FileRecordEntity record, @Param("example") FileRecordExample example);

    int updateByPrimaryKeySelective(FileRecordEntity record);

    int updateByPrimaryKey(FileRecordEntity record);

    /**
     * A single-entity select: if the criteria match several rows, MyBatis throws instead of
     * returning one.
     */
    FileRecordEntity selectOneByExample(FileRecordExample example);
}
