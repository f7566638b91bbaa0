/*
 * Reads and writes raw SQL audit statistics. Three lookups return bounding times as Long for a
 * cluster, server and level, rollupServerSide works on a bounded window with a row limit, and
 * writes go through replace or saveBatch. Eleven reads share QuerySqlAuditRawStatList, and two
 * share QuerySqlAuditRawStatGroupBy.
 */
package com.veldevel.ocp.perf.sql.access;

import com.veldevel.ocp.perf.sql.entity.SqlAuditRawStatEntity;
import com.veldevel.ocp.perf.sql.entity.SqlAuditRawStatForHighRiskSqlEntity;
import com.veldevel.ocp.perf.sql.monitordb.param.QueryHighRiskSqlAuditStatParam;
import com.veldevel.ocp.perf.sql.monitordb.param.QuerySqlAuditRawStatGroupBy;
import com.veldevel.ocp.perf.sql.monitordb.param.QuerySqlAuditRawStatList;
import com.veldevel.ocp.perf.sql.monitordb.param.SqlAuditRawStatBatch;

import java.util.List;

public interface SqlAuditRawStatAccess {

    /**
     * Unlike the max-time lookups, this takes a single lower bound, fromIncluded.
     */
    Long selectMinStartTimeUs(Integer timeout, Integer level, Long obClusterId, String clusterName, Long obServerId,
            Long fromIncluded);

    /**
     * Takes timeout first and level second, the argument order that every time-bound method in
     * this interface shares.
     */
    Long selectMaxStartTimeUs(Integer timeout, Integer level, Long obClusterId, String clusterName,
            Long obServerId, Long startTimeUs, Long endTimeUs);

    /**
     * Takes the same arguments as selectMaxStartTimeUs.
     */
    Long selectMaxEndTimeUs(Integer timeout, Integer level, Long obClusterId, String clusterName,
            Long obServerId, Long startTimeUs, Long endTimeUs);

    /**
     * Takes the same bounds as selectMaxStartTimeUs, plus limit.
     */
    int rollupServerSide(Integer timeout, Integer level, Long obClusterId, String clusterName, Long obServerId,
            Long startTimeIncluded, Long endTimeIncluded, int limit);

    /**
     * Writes one entity, while saveBatch writes many passed inside a SqlAuditRawStatBatch object
     * rather than as a plain list.
     */
    void replace(SqlAuditRawStatEntity entity);

    void saveBatch(SqlAuditRawStatBatch batch);

    List<SqlAuditRawStatEntity> queryGroupByDbUserSqlId(QuerySqlAuditRawStatGroupBy query);

    List<SqlAuditRawStatEntity> queryList(QuerySqlAuditRawStatList query);

    List<SqlAuditRawStatEntity> queryListForSqlList(QuerySqlAuditRawStatList query);

    List<SqlAuditRawStatEntity> querySimplifiedList(QuerySqlAuditRawStatList query);

    List<SqlAuditRawStatEntity> queryForPerfDegradationDetection(QuerySqlAuditRawStatList query);

    List<SqlAuditRawStatEntity> queryForIndexDetection(QuerySqlAuditRawStatList query);

    List<SqlAuditRawStatEntity> queryForRowLockContentionHighDetection(QuerySqlAuditRawStatList query);

    /**
     * Shares the list query parameter with the list reads but returns a single entity.
     */
    SqlAuditRawStatEntity queryBySql(QuerySqlAuditRawStatList query);

    List<SqlAuditRawStatEntity> queryForExecutionSpikeDetection(QuerySqlAuditRawStatList query);

    List<SqlAuditRawStatEntity> queryByBatch(QuerySqlAuditRawStatList query);

    List<SqlAuditRawStatEntity> queryForCpuTimeProportionHighDetection(QuerySqlAuditRawStatList query);

    /**
     * Takes the same group-by parameter as queryGroupByDbUserSqlId, so one parameter object can
     * drive both groupings.
     */
    List<SqlAuditRawStatEntity> queryGroupBySqlId(QuerySqlAuditRawStatGroupBy query);

    void deleteAll();

    int count();

    List<SqlAuditRawStatEntity> queryForUpdateWithUnnecessaryPartitionDetection(QuerySqlAuditRawStatList query);

    /**
     * The only read here that returns SqlAuditRawStatForHighRiskSqlEntity rather than
     * SqlAuditRawStatEntity.
     */
    List<SqlAuditRawStatForHighRiskSqlEntity> queryHighRiskStatByTenant(QueryHighRiskSqlAuditStatParam query);
}
