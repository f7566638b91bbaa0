/*
 * Reads sampled SQL audit data. Three reads come in pairs, a plain form and a FromStatistics form
 * with the same QuerySqlAuditSampleGroupBy argument and return type, covering grouped stats,
 * counts and slow SQL alarm rows. Other reads fetch samples, raw texts, a sample by trace id, or
 * per-tenant counts.
 */
package com.veldevel.ocp.perf.sql.access;

import com.veldevel.ocp.perf.sql.entity.SlowSqlAlarmEntity;
import com.veldevel.ocp.perf.sql.entity.SqlAlarmDataAggregateEntity;
import com.veldevel.ocp.perf.sql.entity.SqlAuditRawStatEntity;
import com.veldevel.ocp.perf.sql.entity.SqlAuditSampleEntity;
import com.veldevel.ocp.perf.sql.entity.TenantSlowSqlStatEntity;
import com.veldevel.ocp.perf.sql.monitordb.param.QuerySqlAuditSampleEntityParam;
import com.veldevel.ocp.perf.sql.monitordb.param.QuerySqlAuditSampleGroupBy;
import com.veldevel.ocp.perf.sql.monitordb.param.QuerySqlAuditSampleList;
import com.veldevel.ocp.perf.sql.monitordb.param.QuerySqlAuditSampleRawTextList;

import java.util.List;

public interface SqlAuditSampleDataAccess {

    void deleteAll();

    /**
     * Returns SqlAuditRawStatEntity, the raw stat type, even though the input is a sample group-by
     * query.
     */
    List<SqlAuditRawStatEntity> queryGroupByDbUserSqlId(QuerySqlAuditSampleGroupBy query);

    List<SqlAuditRawStatEntity> queryGroupByDbUserSqlIdFromStatistics(QuerySqlAuditSampleGroupBy query);

    List<SqlAuditSampleEntity> queryList(QuerySqlAuditSampleList query);

    List<String> querySampleRawTextList(QuerySqlAuditSampleRawTextList query);

    Integer queryCount(QuerySqlAuditSampleGroupBy query);

    Integer queryCountFromStatistics(QuerySqlAuditSampleGroupBy query);

    List<SlowSqlAlarmEntity> querySlowSqlForAlarm(QuerySqlAuditSampleGroupBy query);

    List<SlowSqlAlarmEntity> querySlowSqlForAlarmFromStatistics(QuerySqlAuditSampleGroupBy query);

    SqlAuditSampleEntity queryByTraceId(QuerySqlAuditSampleEntityParam query);

    List<TenantSlowSqlStatEntity> countGroupByTenant(Long startTime, Long endTime, Long obClusterId,
            String clusterName);

    /**
     * Same arguments and return type as countGroupByTenant; the User in the name is the only
     * difference the signature shows.
     */
    List<TenantSlowSqlStatEntity> countUserSqlGroupByTenant(Long startTime, Long endTime, Long obClusterId,
            String clusterName);

    /**
     * The tenant filter is a list, so one call covers several tenants.
     */
    List<SqlAlarmDataAggregateEntity> queryTenantSlowSqlCountForAlarm(
            Long clusterId, String alarmType, Long startTimeUs, Long endTimeUs, List<Long> tenantId);
}
