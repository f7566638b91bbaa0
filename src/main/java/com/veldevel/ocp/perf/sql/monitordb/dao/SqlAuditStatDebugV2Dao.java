/*
 * MyBatis mapper with the same five read statements as the non-V2 debug mapper. Two
 * QuerySqlTextMissing queries return SqlAuditStatKey lists. Three SqlAuditStatTestParam queries
 * return one tenant summary entity and two top-report entity lists.
 */
package com.veldevel.ocp.perf.sql.monitordb.dao;

import com.veldevel.ocp.perf.sql.entity.SqlAuditStatEntity;
import com.veldevel.ocp.perf.sql.entity.SqlAuditStatKey;
import com.veldevel.ocp.perf.sql.monitordb.param.QuerySqlTextMissing;
import com.veldevel.ocp.perf.sql.monitordb.param.SqlAuditStatTestParam;

import java.util.List;

public interface SqlAuditStatDebugV2Dao {

    List<SqlAuditStatKey> queryAllFromSqlAudit(QuerySqlTextMissing query);

    List<SqlAuditStatKey> queryAllFromSqlText(QuerySqlTextMissing query);

    SqlAuditStatEntity queryTenantSummaryForReport(SqlAuditStatTestParam param);

    List<SqlAuditStatEntity> queryTenantTopForReport(SqlAuditStatTestParam param);

    List<SqlAuditStatEntity> queryClusterTopForReport(SqlAuditStatTestParam param);
}
