/*
 * MyBatis mapper over raw SQL audit statistics, covering time-bound probes, server-side rollup,
 * writes, grouped and detection queries, high-risk statistics, and a table-wide count and delete.
 * Two default methods choose between grouped statements by whether the query carries SQL text.
 * Arguments arrive either as @Param-named values or as properties of a single query object.
 */
package com.veldevel.ocp.perf.sql.monitordb.dao;

import com.veldevel.ocp.common.util.StringUtils;
import com.veldevel.ocp.perf.sql.entity.SqlAuditRawStatEntity;
import com.veldevel.ocp.perf.sql.entity.SqlAuditRawStatForHighRiskSqlEntity;
import com.veldevel.ocp.perf.sql.monitordb.param.QueryHighRiskSqlAuditStatParam;
import com.veldevel.ocp.perf.sql.monitordb.param.QuerySqlAuditRawStatGroupBy;
import com.veldevel.ocp.perf.sql.monitordb.param.QuerySqlAuditRawStatList;
import com.veldevel.ocp.perf.sql.monitordb.param.SqlAuditRawStatBatch;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SqlAuditRawStatDao {

    /**
     * Returns a boxed Long, which is null when the statement yields no row or a NULL value, so
     * callers must check it before unboxing. Unlike the max probes, it takes a single lower bound,
     * fromIncluded.
     */
    Long selectMinStartTimeUs(@Param("timeout") Integer timeout, @Param("level") Integer level,
            @Param("obClusterId") Long obClusterId,
            @Param("clusterName") String clusterName,
            @Param("obServerId") Long obServerId,
            @Param("fromIncluded") Long fromIncluded);

    Long selectMaxEndTimeUs(@Param("timeout") Integer timeout, @Param("level") Integer level,
            @Param("obClusterId") Long obClusterId, @Param("clusterName") String clusterName,
            @Param("obServerId") Long obServerId,
            @Param("startTimeUs") Long startTimeUs, @Param("endTimeUs") Long endTimeUs);

    int rollupServerSideWithLimit(@Param("timeout") Integer timeout, @Param("level") Integer level,
            @Param("obClusterId") Long obClusterId,
            @Param("clusterName") String clusterName,
            @Param("obServerId") Long obServerId,
            @Param("startTimeIncluded") Long startTimeIncluded,
            @Param("endTimeIncluded") Long endTimeIncluded,
            int limit);

    int rollupServerSide(@Param("timeout") Integer timeout, @Param("level") Integer level,
            @Param("obClusterId") Long obClusterId,
            @Param("clusterName") String clusterName,
            @Param("obServerId") Long obServerId,
            @Param("startTimeIncluded") Long startTimeIncluded,
            @Param("endTimeIncluded") Long endTimeIncluded);

    void replace(SqlAuditRawStatEntity data);

    void saveBatch(SqlAuditRawStatBatch data);

    /**
     * Picks the statement by the query's SQL text. When StringUtils.isNotEmpty accepts the text,
     * it calls queryGroupByJoinSqlText; otherwise it calls queryGroupByWithoutJoinSqlText. A null
     * query throws NullPointerException at getSqlText.
     */
    default List<SqlAuditRawStatEntity> queryGroupByDbUserSqlId(QuerySqlAuditRawStatGroupBy query) {
        if (StringUtils.isNotEmpty(query.getSqlText())) {
            return queryGroupByJoinSqlText(query);
        }
        return queryGroupByWithoutJoinSqlText(query);
    }

    /**
     * Same dispatch as queryGroupByDbUserSqlId, using the same statement when SQL text is present.
     * Only the no-text path differs, going to the V2 statement.
     */
    default List<SqlAuditRawStatEntity> queryGroupByDbUserSqlIdV2(QuerySqlAuditRawStatGroupBy query) {
        if (StringUtils.isNotEmpty(query.getSqlText())) {
            return queryGroupByJoinSqlText(query);
        }
        return queryGroupByWithoutJoinSqlTextV2(query);
    }

    List<SqlAuditRawStatEntity> queryGroupByJoinSqlText(QuerySqlAuditRawStatGroupBy query);

    List<SqlAuditRawStatEntity> queryGroupByWithoutJoinSqlText(QuerySqlAuditRawStatGroupBy query);

    List<SqlAuditRawStatEntity> queryGroupByWithoutJoinSqlTextV2(QuerySqlAuditRawStatGroupBy query);

    List<SqlAuditRawStatEntity> queryList(QuerySqlAuditRawStatList query);

    List<SqlAuditRawStatEntity> queryListForSqlList(QuerySqlAuditRawStatList query);

    List<SqlAuditRawStatEntity> querySimplifiedList(QuerySqlAuditRawStatList query);

    List<SqlAuditRawStatEntity> queryForPerfDegradationDetection(QuerySqlAuditRawStatList query);

    List<SqlAuditRawStatEntity> queryForIndexDetection(QuerySqlAuditRawStatList query);

    List<SqlAuditRawStatEntity> queryForRowLockContentionHighDetection(QuerySqlAuditRawStatList query);

    SqlAuditRawStatEntity queryBySql(QuerySqlAuditRawStatList query);

    List<SqlAuditRawStatEntity> queryForExecutionSpikeDetection(QuerySqlAuditRawStatList query);

    List<SqlAuditRawStatEntity> queryByBatch(QuerySqlAuditRawStatList query);

    List<SqlAuditRawStatEntity> queryForCpuTimeProportionHighDetection(QuerySqlAuditRawStatList query);

    List<SqlAuditRawStatEntity> queryGroupBySqlId(QuerySqlAuditRawStatGroupBy query);

    List<SqlAuditRawStatForHighRiskSqlEntity> queryHighRiskStatByTenant(QueryHighRiskSqlAuditStatParam query);

    /**
     * Uses the same QueryHighRiskSqlAuditStatParam as queryHighRiskStatByTenant, so the count and
     * the rows can come from one filter object.
     */
    Long countHighRiskSqlByTenant(QueryHighRiskSqlAuditStatParam query);

    /**
     * Takes no filter arguments, so nothing here limits it by cluster, server or time.
     */
    void deleteAll();

    /**
     * Returns a primitive int, so MyBatis throws rather than returning null if the statement
     * yields no value.
     */
    int count();

    List<SqlAuditRawStatEntity> queryForUpdateWithUnnecessaryPartitionDetection(QuerySqlAuditRawStatList query);

    /**
     * Takes the same arguments in the same order as selectMaxEndTimeUs and, like it, may return
     * null.
     */
    Long selectMaxStartTimeUs(@Param("timeout") Integer timeout, @Param("level") Integer level,
            @Param("obClusterId") Long obClusterId,
            @Param("clusterName") String clusterName,
            @Param("obServerId") Long obServerId,
            @Param("startTimeUs") Long startTimeUs, @Param("endTimeUs") Long endTimeUs);
}
