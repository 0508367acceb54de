/*
 * MyBatis type handler that writes a default value chosen by JDBC type in place of a null
 * parameter, and reads columns back as plain JDBC objects with no conversion.
 */
package com.calnelor.tower.file.configuration;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import org.apache.ibatis.type.JdbcType;
import org.apache.ibatis.type.TypeHandler;

public class NullValueHandler implements TypeHandler<Object> {
    @Override
    public void setParameter(PreparedStatement ps, int i, Object parameter, JdbcType jdbcType) throws SQLException {
        if (parameter == null) {
            // Switching on a null enum throws NullPointerException, so a null parameter with a
            // null jdbcType fails here.
            switch (jdbcType) {
                case BIGINT:  ps.setObject(i,0L);break;
                case CHAR:ps.setObject(i,""); break;
                case TINYINT:ps.setObject(i,0); break;
                case INTEGER:ps.setObject(i,0); break;
                case DECIMAL:ps.setObject(i, BigDecimal.ZERO);break;
                // A null timestamp is filled with the current time at the moment of binding.
                case TIMESTAMP:ps.setObject(i,new Timestamp(System.currentTimeMillis()));break;
                // Every other JDBC type, for example VARCHAR or DATE, gets an empty string.
                default: ps.setObject(i,""); break;
            }
        } else {
            ps.setObject(i,parameter);
        }
    }

    @Override
    public Object getResult(ResultSet rs, String columnName) throws SQLException {
        // Reads return whatever the driver gives, null included, so only writes are defaulted.
        return rs.getObject(columnName);
    }

    @Override
    public Object getResult(ResultSet rs, int columnIndex) throws SQLException {
        return rs.getObject(columnIndex);
    }

    @Override
    public Object getResult(CallableStatement cs, int columnIndex) throws SQLException {
        return cs.getObject(columnIndex);
    }
}
