/*
 * Reads and writes SQL text records. Lookups go by group, by any single match or by a list of SQL
 * ids, each with its own parameter class; writes go in batches through batchReplaceInto. Further
 * reads list unparsed texts for a tenant, high-risk diagnoses, and new-SQL statistics.
 */
package com.veldevel.ocp.perf.sql.access;

import com.veldevel.ocp.perf.sql.entity.HighRiskSqlDiagnosisEntity;
import com.veldevel.ocp.perf.sql.entity.SqlAuditRawStatEntity;
import com.veldevel.ocp.perf.sql.entity.SqlTextEntity;
import com.veldevel.ocp.perf.sql.model.NewSqlLabelStat;
import com.veldevel.ocp.perf.sql.monitordb.param.QueryHighRiskSqlParam;
import com.veldevel.ocp.perf.sql.monitordb.param.QueryNewSqlParam;
import com.veldevel.ocp.perf.sql.monitordb.param.QuerySqlTextAny;
import com.veldevel.ocp.perf.sql.monitordb.param.QuerySqlTextGroup;
import com.veldevel.ocp.perf.sql.monitordb.param.QuerySqlTextListBySqlIds;

import java.util.List;
import java.util.Map;

public interface SqlTextAccess {

    List<SqlTextEntity> queryGroup(QuerySqlTextGroup param);

    SqlTextEntity queryAny(QuerySqlTextAny param);

    List<SqlTextEntity> queryBySqlIds(QuerySqlTextListBySqlIds query);

    void batchReplaceInto(List<SqlTextEntity> entities);

    /**
     * Takes one collectTimeUs point rather than a start and end pair.
     */
    List<SqlTextEntity> listUnparsedSqlByTenant(Long obClusterId, String clusterName, Long obTenantId,
            Long collectTimeUs, Integer limit, Integer timeout);

    List<HighRiskSqlDiagnosisEntity> listHighRiskSql(QueryHighRiskSqlParam param);

    /**
     * Returns raw audit stat entities rather than text entities.
     */
    List<SqlAuditRawStatEntity> listNewSqlStat(QueryNewSqlParam param);

    /**
     * sqlMap is keyed by Long.
     */
    List<NewSqlLabelStat> getNewSql(Long obClusterId, String clusterName, Long obTenantId, Long startTime,
            Long endTime, Long startCollectTime, Long endCollectTime, Long compareStartTime,
            Long compareStartCollectTime, Map<Long, String> sqlMap);
}
