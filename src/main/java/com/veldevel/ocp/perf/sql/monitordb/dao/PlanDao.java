/*
 * MyBatis mapper that reads PlanEntity records as grouped lists, incremental lists and a list by
 * SQL audit keys, and also looks up single plans keyed by a numeric plan hash or a string plan
 * union hash. Every method except queryIncrementBySql takes collectTime first and binds each
 * argument by its @Param name. queryIncrementBySql instead reads the properties of a QueryPlan
 * object. Methods returning one PlanEntity follow MyBatis selectOne: null when no row matches, and
 * an exception when more than one does.
 */
package com.veldevel.ocp.perf.sql.monitordb.dao;

import com.veldevel.ocp.perf.sql.entity.PlanEntity;
import com.veldevel.ocp.perf.sql.monitordb.param.QueryPlan;

import java.sql.Timestamp;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PlanDao {

    /**
     * Unlike the other list methods, it takes no end bound, only a Timestamp lower bound named
     * fromTimeIncluded, plus the timeout value passed to the statement.
     */
    List<PlanEntity> queryGroup(@Param("collectTime") Long collectTime,
            @Param("obClusterId") Long obClusterId,
            @Param("clusterName") String clusterName,
            @Param("obTenantId") Long obTenantId,
            @Param("fromTimeIncluded") Timestamp fromTimeIncluded,
            @Param("timeout") Integer timeout);

    /**
     * Tenant-scoped form of queryIncrement: the same window, limit and timeout, plus cluster ID,
     * cluster name and tenant ID.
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

    List<PlanEntity> queryBySqlAudit(@Param("collectTime") Long collectTime,
            @Param("obClusterId") Long obClusterId,
            @Param("clusterName") String clusterName,
            @Param("obTenantId") Long obTenantId,
            @Param("obDbId") Long obDbId,
            @Param("sqlId") String sqlId,
            @Param("timeout") Integer timeout);

    /**
     * Takes no cluster or tenant arguments, only the time window, limit and timeout.
     */
    List<PlanEntity> queryIncrement(@Param("collectTime") Long collectTime,
            @Param("startTimeUs") Long startTimeUs,
            @Param("endTimeUs") Long endTimeUs,
            @Param("limit") Long limit,
            @Param("timeout") Integer timeout);

    /**
     * queryLast, queryNext and their plan union hash twins share the same first eleven arguments
     * in the same order. They differ only in the trailing key, which is a Long planHash here and a
     * String planUnionHash in the twins.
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
     * Takes obServerId before obDbId, the reverse of queryLast and queryNext, so callers passing
     * arguments positionally must keep this order. The plan is keyed by planId and firstLoadTime.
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
     * Takes the same scope arguments as querySingle but is keyed by sqlId and planUnionHash
     * instead of planId and firstLoadTime. Like querySingle, it passes no timeout.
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
