/*
 * Debug reads over SQL audit stats: two key lookups share one missing-text query, and three report
 * reads share one test parameter.
 */
package com.veldevel.ocp.perf.sql.access;

import com.veldevel.ocp.perf.sql.entity.SqlAuditStatEntity;
import com.veldevel.ocp.perf.sql.entity.SqlAuditStatKey;
import com.veldevel.ocp.perf.sql.monitordb.param.QuerySqlTextMissing;
import com.veldevel.ocp.perf.sql.monitordb.param.SqlAuditStatTestParam;

import java.util.List;

public interface SqlAuditStatDebugAccess {
    List<SqlAuditStatKey> queryAllFromSqlAudit(QuerySqlTextMissing param);

    // only used for debug
    List<SqlAuditStatKey> queryAllFromSqlText(QuerySqlTextMissing param);

    /**
     * Returns one summary entity, where the two top reads return lists.
     */
    SqlAuditStatEntity queryTenantSummaryForReport(SqlAuditStatTestParam param);

    List<SqlAuditStatEntity> queryTenantTopForReport(SqlAuditStatTestParam param);

    List<SqlAuditStatEntity> queryClusterTopForReport(SqlAuditStatTestParam param);

}
