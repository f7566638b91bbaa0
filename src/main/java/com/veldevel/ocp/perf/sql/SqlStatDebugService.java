/*
 * Declares one debug query that turns a missing-SQL-text parameter into a list of SQL audit
 * statistic keys.
 */
package com.veldevel.ocp.perf.sql;

import com.veldevel.ocp.perf.sql.entity.SqlAuditStatKey;
import com.veldevel.ocp.perf.sql.param.QuerySqlTextMissingParam;

import java.util.List;

public interface SqlStatDebugService {

    List<SqlAuditStatKey> sqlTextMissing(QuerySqlTextMissingParam param);
}
