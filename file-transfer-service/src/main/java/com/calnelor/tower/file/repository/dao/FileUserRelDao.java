/*
 * Declares the MyBatis mapper for rows that link files to users. It can count, delete, insert,
 * select and update rows, either by primary key or by criteria built in a FileUserRelExample.
 * Spring exposes it as an injectable component.
 */
package com.calnelor.tower.file.repository.dao;

import com.calnelor.tower.file.repository.model.FileUserRelEntity;
import com.calnelor.tower.file.repository.model.FileUserRelExample;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

@Mapper
@Component
public interface FileUserRelDao {
    long countByExample(FileUserRelExample example);

    int deleteByExample(FileUserRelExample example);

    int deleteByPrimaryKey(Long id);

    int insert(FileUserRelEntity record);

    int insertSelective(FileUserRelEntity record);

    List<FileUserRelEntity> selectByExample(FileUserRelExample example);

    FileUserRelEntity selectByPrimaryKey(Long id);

    /**
     * The statement reads the two arguments through the "record" and "example" parameter names, so
     * these annotations are needed.
     */
    int updateByExampleSelective(@Param("record") FileUserRelEntity record, @Param("example") FileUserRelExample example);

    int updateByExample(@Param("record") FileUserRelEntity record, @Param("example") FileUserRelExample example);

    int updateByPrimaryKeySelective(FileUserRelEntity record);

    int updateByPrimaryKey(FileUserRelEntity record);

    /**
     * If more than one row matches, MyBatis raises an error for this single-result select.
     */
    FileUserRelEntity selectOneByExample(FileUserRelExample example);
}
