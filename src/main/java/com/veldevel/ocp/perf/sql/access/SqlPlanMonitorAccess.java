/*
 * Reads SQL plan monitor rows matching one query parameter object, returning them as a list.
 */
package com.veldevel.ocp.perf.sql.access;

import com.veldevel.ocp.perf.sql.entity.SqlPlanMonitorEntity;
import com.veldevel.ocp.perf.sql.monitordb.param.QuerySqlPlanMonitorParam;

import java.util.List;

public interface SqlPlanMonitorAccess {

    List<SqlPlanMonitorEntity> querySqlPlanMonitorInfo(QuerySqlPlanMonitorParam query);
}
