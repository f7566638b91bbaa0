/*
 * Lombok @Data bean pairing a SQL id, a database id and a SqlType.
 */
package com.veldevel.ocp.perf.sql.model;

import com.veldevel.ocp.common.sql.SqlType;

import lombok.Data;

@Data
public class SqlInfo {

    public String sqlId;

    public Long dbId;

    public SqlType sqlType;
}
