/*
 * MyBatis mapper of five read statements. Two take one QuerySqlTextMissing query and return
 * SqlAuditStatKey lists. Three take an SqlAuditStatTestParam: one returns a single
 * SqlAuditStatEntity for a tenant summary and two return lists for tenant and cluster top reports.
 */
package com.veldevel.ocp.perf.sql.monitordb.dao;

import com.veldevel.ocp.perf.sql.entity.SqlAuditStatEntity;
import com.veldevel.ocp.perf.sql.entity.SqlAuditStatKey;
import com.veldevel.ocp.perf.sql.monitordb.param.QuerySqlTextMissing;
import com.veldevel.ocp.perf.sql.monitordb.param.SqlAuditStatTestParam;

import java.util.List;

public interface SqlAuditStatDebugDao {

    List<SqlAuditStatKey> queryAllFromSqlAudit(QuerySqlTextMissing query);

    List<SqlAuditStatKey> queryAllFromSqlText(QuerySqlTextMissing query);

    SqlAuditStatEntity queryTenantSummaryForReport(SqlAuditStatTestParam param);

    List<SqlAuditStatEntity> queryTenantTopForReport(SqlAuditStatTestParam param);

    List<SqlAuditStatEntity> queryClusterTopForReport(SqlAuditStatTestParam param);
}
