/*
 * Contract for raw SQL-audit statistics: top SQL per tenant or cluster, trends, comparisons
 * between periods or servers, query digests and single-SQL lookups. A static helper turns a
 * cluster-level top-SQL query into a tenant-level one, so cluster queries can be split per tenant
 * using one set of filters.
 */
package com.veldevel.ocp.perf.sql;

import com.veldevel.ocp.common.time.TimeUtils;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObTenantEntity;
import com.veldevel.ocp.perf.sql.model.SqlAuditStatComparison;
import com.veldevel.ocp.perf.sql.model.SqlAuditStatSummary;
import com.veldevel.ocp.perf.sql.model.SqlAuditStatTrend;
import com.veldevel.ocp.perf.sql.model.SqlInfo;
import com.veldevel.ocp.perf.sql.model.SqlQueryDigest;
import com.veldevel.ocp.perf.sql.model.TopSqlServerComparison;
import com.veldevel.ocp.perf.sql.param.QuerySqlTrendsParam;
import com.veldevel.ocp.perf.sql.param.QueryTopSqlComparisonParam;
import com.veldevel.ocp.perf.sql.param.QueryTopSqlParam;
import com.veldevel.ocp.perf.sql.param.QueryTopSqlServerComparisonParam;

import java.util.List;
import java.util.Optional;

public interface SqlAuditRawStatService {

    List<SqlAuditStatSummary> topSql(QueryTopSqlParam param);

    List<SqlAuditStatTrend> sqlTrends(QuerySqlTrendsParam param);

    /**
     * Exposes the attribute service this implementation uses, so callers can reach it through this
     * interface.
     */
    SqlStatAttributeService getSqlStatAttributeService();

    SqlQueryDigest getSqlQueryDigest(QueryTopSqlParam param);

    /**
     * Looks up the summary of one SQL within a data context; an empty Optional marks that no
     * statistics were found.
     */
    Optional<SqlAuditStatSummary> getSqlAuditStat(SqlStatDataContext context, SqlInfo s);

    List<SqlAuditStatComparison> topSqlComparison(QueryTopSqlComparisonParam param);

    TopSqlServerComparison topSqlServerComparison(QueryTopSqlServerComparisonParam param);

    List<SqlAuditStatSummary> clusterTopSql(QueryTopSqlParam param);

    /**
     * Copies every listed filter, limit, server and column setting unchanged from the cluster
     * query, converts its interval bounds to UTC and adds the tenant id. For example, a cluster
     * query with limit 10 and serverId 5 yields a tenant query with limit 10, serverId 5 and that
     * tenant's id. A null interval or tenant entity throws a NullPointerException.
     */
    static QueryTopSqlParam buildQueryTenantTopSqlParam(QueryTopSqlParam clusterTopSqlQueryParam,
            ObTenantEntity tenantEntity) {
        return QueryTopSqlParam.builder()
                .clusterId(clusterTopSqlQueryParam.clusterId)
                .startTime(TimeUtils.toUtc(clusterTopSqlQueryParam.interval.start))
                .endTime(TimeUtils.toUtc(clusterTopSqlQueryParam.interval.end))
                .filterExpression(clusterTopSqlQueryParam.filterExpression)
                .returnSystemSql(clusterTopSqlQueryParam.returnSystemSql)
                .sqlTextLength(clusterTopSqlQueryParam.sqlTextLength)
                .sqlText(clusterTopSqlQueryParam.sqlText)
                .limit(clusterTopSqlQueryParam.limit)
                .inner(clusterTopSqlQueryParam.inner)
                .serverId(clusterTopSqlQueryParam.serverId)
                .customColumns(clusterTopSqlQueryParam.customColumns)
                .search(clusterTopSqlQueryParam.search)
                .tenantId(tenantEntity.getId())
                .build();
    }
}
