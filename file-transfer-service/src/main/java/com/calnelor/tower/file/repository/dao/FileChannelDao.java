/*
 * Declares the MyBatis mapper for file channel rows. It can count, delete, insert, select and
 * update rows, either by primary key or by criteria built in a FileChannelExample. Being both a
 * mapper and a Spring component lets services inject it directly.
 */
package com.calnelor.tower.file.repository.dao;

import com.calnelor.tower.file.repository.model.FileChannelEntity;
import com.calnelor.tower.file.repository.model.FileChannelExample;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

@Mapper
@Component
public interface FileChannelDao {
    long countByExample(FileChannelExample example);

    int deleteByExample(FileChannelExample example);

    int deleteByPrimaryKey(Long id);

    int insert(FileChannelEntity record);

    int insertSelective(FileChannelEntity record);

    List<FileChannelEntity> selectByExample(FileChannelExample example);

    FileChannelEntity selectByPrimaryKey(Long id);

    /**
     * The "record" and "example" names are how the mapped statement tells the two arguments apart,
     * so renaming them breaks the binding.
     */
    int updateByExampleSelective(@Param("record") FileChannelEntity record, @Param("example") FileChannelExample example);

    int updateByExample(@Param("record") FileChannelEntity record, @Param("example") FileChannelExample example);

    int updateByPrimaryKeySelective(FileChannelEntity record);

    int updateByPrimaryKey(FileChannelEntity record);

    /**
     * Returns a single entity; with MyBatis, a single-object select that matches more than one row
     * raises an exception instead of picking one.
     */
    FileChannelEntity selectOneByExample(FileChannelExample example);
}
