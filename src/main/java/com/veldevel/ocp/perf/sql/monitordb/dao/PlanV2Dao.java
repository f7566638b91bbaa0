/*
 * Second MyBatis mapper for PlanEntity records, declaring the same methods, argument names and
 * argument order as PlanDao, so callers can switch between the two without changing call sites.
 * All methods but queryIncrementBySql start with collectTime and bind arguments by @Param name.
 * Single-result methods use selectOne semantics: null on no match, and an exception on several.
 */
package com.veldevel.ocp.perf.sql.monitordb.dao;

import com.veldevel.ocp.perf.sql.entity.PlanEntity;
import com.veldevel.ocp.perf.sql.monitordb.param.QueryPlan;

import java.sql.Timestamp;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PlanV2Dao {

    /**
     * Bounded below only by the fromTimeIncluded Timestamp; there is no upper time argument.
     */
    List<PlanEntity> queryGroup(@Param("collectTime") Long collectTime,
            @Param("obClusterId") Long obClusterId,
            @Param("clusterName") String clusterName,
            @Param("obTenantId") Long obTenantId,
            @Param("fromTimeIncluded") Timestamp fromTimeIncluded,
            @Param("timeout") Integer timeout);

    /**
     * Adds cluster ID, cluster name and tenant ID to the window, limit and timeout that
     * queryIncrement takes.
     */
    List<PlanEntity> queryIncrementByTenant(
            @Param("collectTime") Long collectTime,
            @Param("obClusterId") Long obClusterId,
            @Param("clusterName") String clusterName,
            @Param("obTenantId") Long obTenantId,
            @Param("startTimeUs") Long startTimeUs,
            @Param("endTimeUs") Long endTimeUs,
            @Param("limit") Long limit,
            @Param("timeout") Integer timeout);

    List<PlanEntity> queryIncrementBySql(QueryPlan query);

    /**
     * Scoped by cluster, tenant, database and sqlId, with no time window arguments.
     */
    List<PlanEntity> queryBySqlAudit(@Param("collectTime") Long collectTime,
            @Param("obClusterId") Long obClusterId,
            @Param("clusterName") String clusterName,
            @Param("obTenantId") Long obTenantId,
            @Param("obDbId") Long obDbId,
            @Param("sqlId") String sqlId,
            @Param("timeout") Integer timeout);

    /**
     * Only the time window, limit and timeout are passed; no cluster or tenant is given.
     */
    List<PlanEntity> queryIncrement(@Param("collectTime") Long collectTime,
            @Param("startTimeUs") Long startTimeUs,
            @Param("endTimeUs") Long endTimeUs,
            @Param("limit") Long limit,
            @Param("timeout") Integer timeout);

    /**
     * The Last and Next methods take identical leading arguments. The hash pair ends with a Long
     * planHash and the union-hash pair with a String planUnionHash, so passing the wrong kind of
     * key fails at compile time.
     */
    PlanEntity queryLast(@Param("collectTime") Long collectTime,
            @Param("obClusterId") Long obClusterId,
            @Param("clusterName") String clusterName,
            @Param("obTenantId") Long obTenantId,
            @Param("obDbId") Long obDbId,
            @Param("obServerId") Long obServerId,
            @Param("sqlId") String sqlId,
            @Param("type") Integer type,
            @Param("startTimeUs") Long startTimeUs,
            @Param("endTimeUs") Long endTimeUs,
            @Param("timeout") Integer timeout, @Param("planHash") Long planHash);

    PlanEntity queryLastByPlanUnionHash(@Param("collectTime") Long collectTime,
            @Param("obClusterId") Long obClusterId,
            @Param("clusterName") String clusterName,
            @Param("obTenantId") Long obTenantId,
            @Param("obDbId") Long obDbId,
            @Param("obServerId") Long obServerId,
            @Param("sqlId") String sqlId,
            @Param("type") Integer type,
            @Param("startTimeUs") Long startTimeUs,
            @Param("endTimeUs") Long endTimeUs,
            @Param("timeout") Integer timeout, @Param("planUnionHash") String planUnionHash);

    PlanEntity queryNext(@Param("collectTime") Long collectTime,
            @Param("obClusterId") Long obClusterId,
            @Param("clusterName") String clusterName,
            @Param("obTenantId") Long obTenantId,
            @Param("obDbId") Long obDbId,
            @Param("obServerId") Long obServerId,
            @Param("sqlId") String sqlId,
            @Param("type") Integer type,
            @Param("startTimeUs") Long startTimeUs,
            @Param("endTimeUs") Long endTimeUs,
            @Param("timeout") Integer timeout, @Param("planHash") Long planHash);

    PlanEntity queryNextByPlanUnionHash(@Param("collectTime") Long collectTime,
            @Param("obClusterId") Long obClusterId,
            @Param("clusterName") String clusterName,
            @Param("obTenantId") Long obTenantId,
            @Param("obDbId") Long obDbId,
            @Param("obServerId") Long obServerId,
            @Param("sqlId") String sqlId,
            @Param("type") Integer type,
            @Param("startTimeUs") Long startTimeUs,
            @Param("endTimeUs") Long endTimeUs,
            @Param("timeout") Integer timeout, @Param("planUnionHash") String planUnionHash);

    /**
     * Puts obServerId before obDbId, opposite to queryLast and queryNext. Both are Long, so a call
     * with the two swapped still compiles.
     */
    PlanEntity querySingle(@Param("collectTime") Long collectTime,
            @Param("obClusterId") Long obClusterId,
            @Param("clusterName") String clusterName,
            @Param("obTenantId") Long obTenantId,
            @Param("obServerId") Long obServerId,
            @Param("obDbId") Long obDbId,
            @Param("planId") Long planId,
            @Param("firstLoadTime") Long firstLoadTime);

    /**
     * Keyed by sqlId and planUnionHash in place of planId and firstLoadTime, with the same scope
     * arguments and, like querySingle, no timeout.
     */
    PlanEntity querySingleByPlanUnionHash(@Param("collectTime") Long collectTime,
            @Param("obClusterId") Long obClusterId,
            @Param("clusterName") String clusterName,
            @Param("obTenantId") Long obTenantId,
            @Param("obServerId") Long obServerId,
            @Param("obDbId") Long obDbId,
            @Param("sqlId") String sqlId,
            @Param("planUnionHash") String planUnionHash);
}
