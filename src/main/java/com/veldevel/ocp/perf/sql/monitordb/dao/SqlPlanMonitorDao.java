/*
 * MyBatis mapper with one statement that returns the SqlPlanMonitorEntity rows matching a
 * QuerySqlPlanMonitorParam query.
 */
package com.veldevel.ocp.perf.sql.monitordb.dao;

import com.veldevel.ocp.perf.sql.entity.SqlPlanMonitorEntity;
import com.veldevel.ocp.perf.sql.monitordb.param.QuerySqlPlanMonitorParam;

import java.util.List;

public interface SqlPlanMonitorDao {

    List<SqlPlanMonitorEntity> querySqlPlanMonitorInfo(QuerySqlPlanMonitorParam query);

}
