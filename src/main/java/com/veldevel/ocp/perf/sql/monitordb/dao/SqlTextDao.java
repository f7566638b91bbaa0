/*
 * Reads and writes SQL text records through MyBatis statements bound by method name. List and
 * scalar arguments reach those statements under their @Param names. Only listNewSqlStat holds Java
 * logic: it picks between two statements by whether the parameter carries SQL text.
 */
package com.veldevel.ocp.perf.sql.monitordb.dao;

import com.veldevel.ocp.common.util.StringUtils;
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

import org.apache.ibatis.annotations.Param;

public interface SqlTextDao {

    List<SqlTextEntity> queryGroup(QuerySqlTextGroup query);

    /**
     * Returns a single entity. MyBatis raises an error if this single-result statement yields more
     * than one row.
     */
    SqlTextEntity queryAny(QuerySqlTextAny query);

    List<SqlTextEntity> queryBySqlIds(QuerySqlTextListBySqlIds query);

    /**
     * The list is bound under the name entities, which is the name the statement iterates over.
     */
    void batchReplaceInto(@Param("entities") List<SqlTextEntity> sqlTextEntities);

    /**
     * collectTimeUs, limit and timeout are boxed and passed through unchanged. This method applies
     * no defaults and no range checks.
     */
    List<SqlTextEntity> listUnparsedSqlByTenant(
            @Param("obClusterId") Long obClusterId,
            @Param("clusterName") String clusterName,
            @Param("obTenantId") Long obTenantId,
            @Param("collectTimeUs") Long collectTimeUs,
            @Param("limit") Integer limit,
            @Param("timeout") Integer timeout);

    /**
     * A non-empty SQL text sends the call to the filtering statement, and otherwise the unfiltered
     * statement runs. Because both receive the same QueryNewSqlParam, each must tolerate the
     * fields the other uses.
     */
    default List<SqlAuditRawStatEntity> listNewSqlStat(QueryNewSqlParam param) {
        if (StringUtils.isNotEmpty(param.getSqlText())) {
            return listNewSqlStatFilterBySqlText(param);
        } else {
            return listNewSqlStatWithoutFilterBySqlText(param);
        }
    }

    List<SqlAuditRawStatEntity> listNewSqlStatFilterBySqlText(QueryNewSqlParam param);

    List<SqlAuditRawStatEntity> listNewSqlStatWithoutFilterBySqlText(QueryNewSqlParam param);

    /**
     * Takes a time window, a collect-time window, two compare start bounds and a Long-keyed map
     * passed whole as sqlMap. Nothing here checks that start bounds precede end bounds.
     */
    List<NewSqlLabelStat> getNewSql(@Param("obClusterId") Long obClusterId,
            @Param("clusterName") String clusterName,
            @Param("obTenantId") Long obTenantId,
            @Param("startTime") Long startTime,
            @Param("endTime") Long endTime,
            @Param("startCollectTime") Long startCollectTime,
            @Param("endCollectTime") Long endCollectTime,
            @Param("compareStartTime") Long compareStartTime,
            @Param("compareStartCollectTime") Long compareStartCollectTime,
            @Param("sqlMap") Map<Long, String> sqlMap);

    List<HighRiskSqlDiagnosisEntity> listHighRiskSql(QueryHighRiskSqlParam param);

}
