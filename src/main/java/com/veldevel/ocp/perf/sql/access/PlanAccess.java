package com.veldevel.ocp.perf.sql.access;

import com.veldevel.ocp.perf.sql.entity.PlanEntity;
import com.veldevel.ocp.perf.sql.monitordb.param.QueryPlan;

import java.sql.Timestamp;
import java.util.List;

public interface PlanAccess {

    /**
     * This is the only query here whose lower time bound is a Timestamp; the increment queries
     * take their time bounds as Long.
     */
    List<PlanEntity> queryGroup(Long collectTime, Long obClusterId, String clusterName,
            Long obTenantId, Timestamp fromTimeIncluded, Integer timeout);

    List<PlanEntity> queryIncrementByTenant(
            Long collectTime, Long obClusterId, String clusterName, Long obTenantId,
            Long startTimeUs, Long endTimeUs, Long limit, Integer timeout);

    List<PlanEntity> queryIncrementBySql(
            QueryPlan query);

    List<PlanEntity> queryBySqlAudit(Long collectTime, Long obClusterId, String clusterName, Long obTenantId,
            Long obDbId, String sqlId, Integer timeout);

    List<PlanEntity> queryIncrement(Long collectTime, Long startTimeUs,
            Long endTimeUs, Long limit, Integer timeout);

    /**
     * queryLast and queryNext come in pairs. The plain forms end with planHash, the
     * ByPlanUnionHash forms with planUnionHash, and all other parameters match.
     */
    PlanEntity queryLast(Long collectTime, Long obClusterId, String clusterName,
            Long obTenantId, Long obDbId, Long obServerId, String sqlId, Integer type, Long startTimeUs,
            Long endTimeUs, Integer timeout, Long planHash);

    PlanEntity queryLastByPlanUnionHash(Long collectTime, Long obClusterId,
            String clusterName, Long obTenantId, Long obDbId, Long obServerId, String sqlId, Integer type,
            Long startTimeUs, Long endTimeUs, Integer timeout, String planUnionHash);

    PlanEntity queryNext(Long collectTime, Long obClusterId, String clusterName,
            Long obTenantId, Long obDbId, Long obServerId, String sqlId, Integer type, Long startTimeUs,
            Long endTimeUs, Integer timeout, Long planHash);

    PlanEntity queryNextByPlanUnionHash(Long collectTime, Long obClusterId,
            String clusterName, Long obTenantId, Long obDbId, Long obServerId, String sqlId, Integer type,
            Long startTimeUs, Long endTimeUs, Integer timeout, String planUnionHash);

    PlanEntity querySingle(Long collectTime, Long obClusterId, String clusterName,
            Long obTenantId, Long obServerId, Long obDbId, Long planId, Long firstLoadTime);

    /**
     * Takes sqlId and planUnionHash where querySingle takes planId and firstLoadTime.
     */
    PlanEntity querySingleByPlanUnionHash(Long collectTime, Long obClusterId,
            String clusterName, Long obTenantId, Long obServerId, Long obDbId, String sqlId, String planUnionHash);
}
