package com.veldevel.ocp.perf.sql.access;

import com.veldevel.ocp.perf.sql.entity.PlanEntity;
import com.veldevel.ocp.perf.sql.monitordb.param.QueryPlan;

import java.sql.Timestamp;
import java.util.List;

public interface PlanAccess {

    /**
     * This is the only query here whose sync time is a Timestamp; the increment queries take
     * latestSyncTime as a Long.
     */
    List<PlanEntity> queryGroup(Long startId, Long endId, String svrIp,
            Long svrPort, Timestamp latestSyncTime, Integer limit);

    List<PlanEntity> queryIncrementByTenant(
            Long startId, Long endId, String svrIp, Long svrPort,
            Long tenantId, Long latestSyncTime, Long endTimeUs, Integer limit);

    List<PlanEntity> queryIncrementBySql(
            QueryPlan query);

    /**
     * toTime is a String here, unlike the Long time bounds in the other queries.
     */
    List<PlanEntity> queryBySqlAudit(Long tenantId, Long planId, String svrIp, Long svrPort, Long fromTime, String toTime,
            Integer limit);

    List<PlanEntity> queryIncrement(Long startId, Long endId,
            Long latestSyncTime, Long maxFetchTime, Integer limit);

    /**
     * queryLast and queryNext come in pairs. The plain forms end with emptyPlanId, the
     * ByPlanUnionHash forms with planUnionHash, and all other parameters match.
     */
    PlanEntity queryLast(Long tenantId, Long planHash, String svrIp,
            Long svrPort, Long fromTime, Long toTime, String dbName, Integer timeRange, Long endTimeUs, Long planId,
            Integer step, Long emptyPlanId);

    PlanEntity queryLastByPlanUnionHash(Long tenantId, Long planHash,
            String svrIp, Long svrPort, Long fromTime, Long toTime, String dbName, Integer timeRange, Long endTimeUs,
            Long planId, Integer step, String planUnionHash);

    PlanEntity queryNext(Long tenantId, Long planHash, String svrIp,
            Long svrPort, Long fromTime, Long toTime, String dbName, Integer timeRange, Long endTimeUs, Long planId,
            Integer step, Long emptyPlanId);

    PlanEntity queryNextByPlanUnionHash(Long tenantId, Long planHash,
            String svrIp, Long svrPort, Long fromTime, Long toTime, String dbName, Integer timeRange, Long endTimeUs,
            Long planId, Integer step, String planUnionHash);

    PlanEntity querySingle(Long tenantId, Long planId, String svrIp,
            Long svrPort, Long fromTime, Long endTimeUs, Long planHash, Long emptyPlanId);

    /**
     * Takes dbName and planUnionHash where querySingle takes planHash and emptyPlanId.
     */
    PlanEntity querySingleByPlanUnionHash(Long tenantId, Long planId,
            String svrIp, Long svrPort, Long fromTime, Long endTimeUs, String dbName, String planUnionHash);
}
