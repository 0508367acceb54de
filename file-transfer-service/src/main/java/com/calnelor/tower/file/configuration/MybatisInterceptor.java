/*
 * Registers two MyBatis batch interceptors from the coderbee batch library as Spring beans, one
 * for parameter handling and one for statement handling, both set to the mysql dialect.
 */
package com.calnelor.tower.file.configuration;

import java.util.Properties;

import net.coderbee.mybatis.batch.BatchParameterHandler;
import net.coderbee.mybatis.batch.BatchStatementHandler;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class MybatisInterceptor {

    @Bean
    public BatchParameterHandler parameterHandlerInterceptor() {
        BatchParameterHandler batchParameterHandler = new BatchParameterHandler();
        Properties properties = new Properties();
        // The dialect is set on each handler separately, so a change of database has to change
        // both values.
        properties.setProperty("dialect", "mysql");
        batchParameterHandler.setProperties(properties);
        return batchParameterHandler;
    }

    @Bean
    public BatchStatementHandler batchStatementHandlerInterceptor() {
        BatchStatementHandler statementHandle = new BatchStatementHandler();
        Properties properties = new Properties();
        properties.setProperty("dialect", "mysql");
        statementHandle.setProperties(properties);
        return statementHandle;
    }
}
