/*
 * Declares a MyBatis mapper over raw SQL audit statistics, in which each abstract method is bound
 * by name to a mapped statement and the @Param names let that statement read the arguments. The
 * time selectors and the two rollup methods take the same timeout, level, cluster and server
 * arguments. The query methods each take a single parameter object. The two default methods choose
 * between a statement that joins SQL text and a grouped statement that does not, so a caller going
 * through them gets the join only when a text filter is set.
 */
package com.veldevel.ocp.perf.sql.monitordb.dao;

import com.veldevel.ocp.common.util.StringUtils;
import com.veldevel.ocp.perf.sql.entity.SqlAuditRawStatEntity;
import com.veldevel.ocp.perf.sql.entity.SqlAuditRawStatForHighRiskSqlEntity;
import com.veldevel.ocp.perf.sql.monitordb.param.QueryHighRiskSqlAuditStatParam;
import com.veldevel.ocp.perf.sql.monitordb.param.QuerySqlAuditRawStatGroupBy;
import com.veldevel.ocp.perf.sql.monitordb.param.QuerySqlAuditRawStatList;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SqlAuditRawStatV2Dao {

    /**
     * Takes only a lower bound, fromIncluded, unlike the max selectors, which take a start and end
     * pair. The boxed Long return lets MyBatis hand back null when the statement matches no row.
     */
    Long selectMinStartTimeUs(@Param("timeout") Integer timeout,
            @Param("level") Integer level,
            @Param("obClusterId") Long obClusterId,
            @Param("clusterName") String clusterName,
            @Param("obServerId") Long obServerId,
            @Param("fromIncluded") Long fromIncluded);

    /**
     * Shares its first five arguments with every other time selector and rollup method, so a
     * caller narrows the same timeout, level, cluster and server scope before adding the
     * startTimeUs and endTimeUs window.
     */
    Long selectMaxEndTimeUs(@Param("timeout") Integer timeout,
            @Param("level") Integer level,
            @Param("obClusterId") Long obClusterId,
            @Param("clusterName") String clusterName,
            @Param("obServerId") Long obServerId,
            @Param("startTimeUs") Long startTimeUs,
            @Param("endTimeUs") Long endTimeUs);

    int rollupServerSideWithLimit(
            @Param("timeout") Integer timeout,
            @Param("level") Integer level,
            @Param("obClusterId") Long obClusterId,
            @Param("clusterName") String clusterName,
            @Param("obServerId") Long obServerId,
            @Param("startTimeIncluded") Long startTimeIncluded,
            @Param("endTimeIncluded") Long endTimeIncluded,
            int limit);

    int rollupServerSide(
            @Param("timeout") Integer timeout,
            @Param("level") Integer level,
            @Param("obClusterId") Long obClusterId,
            @Param("clusterName") String clusterName,
            @Param("obServerId") Long obServerId,
            @Param("startTimeIncluded") Long startTimeIncluded,
            @Param("endTimeIncluded") Long endTimeIncluded);

    /**
     * return stats grouped by db, user and sql id; joins sql text only when filtering by sql text.
     *
     * @param query the query parameters
     * @return the list of sqlAuditRawStatEntities
     */
    default List<SqlAuditRawStatEntity> queryGroupByDbUserSqlId(QuerySqlAuditRawStatGroupBy query) {
        // The SQL text check is the only branch point: a non-empty filter routes to the join
        // statement, and anything else routes to the grouped statement that leaves SQL text out.
        if (StringUtils.isNotEmpty(query.getSqlText())) {
            return queryGroupByJoinSqlText(query);
        } else {
            return queryGroupByWithoutJoinSqlText(query);
        }
    }

    /**
     * Differs from queryGroupByDbUserSqlId only in the no-filter branch, which calls the V2
     * grouped statement. A query with SQL text reaches the same join statement from both methods.
     */
    default List<SqlAuditRawStatEntity> queryGroupByDbUserSqlIdV2(QuerySqlAuditRawStatGroupBy query) {
        if (StringUtils.isNotEmpty(query.getSqlText())) {
            return queryGroupByJoinSqlText(query);
        } else {
            return queryGroupByWithoutJoinSqlTextV2(query);
        }
    }

    List<SqlAuditRawStatEntity> queryGroupByJoinSqlText(QuerySqlAuditRawStatGroupBy query);

    List<SqlAuditRawStatEntity> queryGroupByWithoutJoinSqlText(QuerySqlAuditRawStatGroupBy query);

    /**
     * Takes the same QuerySqlAuditRawStatGroupBy as the other two grouped statements. Both default
     * routers pass one query object unchanged, so each statement must accept all of its fields.
     */
    List<SqlAuditRawStatEntity> queryGroupByWithoutJoinSqlTextV2(QuerySqlAuditRawStatGroupBy query);

    List<SqlAuditRawStatEntity> queryList(QuerySqlAuditRawStatList param);

    List<SqlAuditRawStatEntity> queryListForSqlList(QuerySqlAuditRawStatList param);

    List<SqlAuditRawStatEntity> querySimplifiedList(QuerySqlAuditRawStatList param);

    List<SqlAuditRawStatEntity> queryForPerfDegradationDetection(QuerySqlAuditRawStatList param);

    List<SqlAuditRawStatEntity> queryForIndexDetection(QuerySqlAuditRawStatList param);

    List<SqlAuditRawStatEntity> queryForRowLockContentionHighDetection(QuerySqlAuditRawStatList param);

    SqlAuditRawStatEntity queryBySql(QuerySqlAuditRawStatList param);

    List<SqlAuditRawStatEntity> queryForExecutionSpikeDetection(QuerySqlAuditRawStatList param);

    List<SqlAuditRawStatEntity> queryByBatch(QuerySqlAuditRawStatList param);

    List<SqlAuditRawStatEntity> queryForCpuTimeProportionHighDetection(QuerySqlAuditRawStatList param);

    List<SqlAuditRawStatEntity> queryGroupBySqlId(QuerySqlAuditRawStatGroupBy query);

    /**
     * The only method here that takes QueryHighRiskSqlAuditStatParam and returns the high-risk
     * entity type rather than SqlAuditRawStatEntity.
     */
    List<SqlAuditRawStatForHighRiskSqlEntity> queryHighRiskStatByTenant(QueryHighRiskSqlAuditStatParam param);

    void deleteAll();

    int count();

    List<SqlAuditRawStatEntity> queryForUpdateWithUnnecessaryPartitionDetection(QuerySqlAuditRawStatList param);

    /**
     * Has the same signature as selectMaxEndTimeUs, but selects by start time within the
     * startTimeUs and endTimeUs pair.
     */
    Long selectMaxStartTimeUs(@Param("timeout") Integer timeout,
            @Param("level") Integer level,
            @Param("obClusterId") Long obClusterId,
            @Param("clusterName") String clusterName,
            @Param("obServerId") Long obServerId,
            @Param("startTimeUs") Long startTimeUs,
            @Param("endTimeUs") Long endTimeUs);
}
