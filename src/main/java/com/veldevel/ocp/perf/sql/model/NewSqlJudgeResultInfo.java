/*
 * Lombok data holder pairing a database name and SQL id with a flag for whether that SQL counts as
 * new.
 */
package com.veldevel.ocp.perf.sql.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class NewSqlJudgeResultInfo {
    public String dbName;
    public String sqlId;
    public Boolean newSql;
}
