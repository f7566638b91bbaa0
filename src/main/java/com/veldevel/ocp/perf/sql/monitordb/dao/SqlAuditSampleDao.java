package com.veldevel.ocp.perf.sql.monitordb.dao;

import com.veldevel.ocp.common.util.StringUtils;
import com.veldevel.ocp.perf.sql.entity.SlowSqlAlarmEntity;
import com.veldevel.ocp.perf.sql.entity.SqlAuditRawStatEntity;
import com.veldevel.ocp.perf.sql.entity.SqlAuditSampleEntity;
import com.veldevel.ocp.perf.sql.entity.TenantSlowSqlStatEntity;
import com.veldevel.ocp.perf.sql.monitordb.param.QuerySqlAuditSampleEntityParam;
import com.veldevel.ocp.perf.sql.monitordb.param.QuerySqlAuditSampleGroupBy;
import com.veldevel.ocp.perf.sql.monitordb.param.QuerySqlAuditSampleList;
import com.veldevel.ocp.perf.sql.monitordb.param.QuerySqlAuditSampleRawTextList;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Each grouped query and each count comes in a plain form and a FromStatistics form, both taking
 * QuerySqlAuditSampleGroupBy. Callers choose the source by which method they call, not by a flag
 * in the query.
 */
public interface SqlAuditSampleDao {

    void deleteAll();

    /**
     * return grouped stats for slow sql; joins sql text only when filtering by sql text.
     *
     * @param query the query parameters
     * @return the list of sqlAuditRawStatEntities
     */
    default List<SqlAuditRawStatEntity> queryGroupByDbUserSqlId(QuerySqlAuditSampleGroupBy query) {
        // The text filter is the only thing that sends the query to the join statement.
        if (StringUtils.isNotEmpty(query.getSqlText())) {
            return queryGroupByJoinSqlTextForSlowSql(query);
        } else {
            return queryGroupByWithoutJoinSqlTextForSlowSql(query);
        }
    }

    List<SqlAuditRawStatEntity> queryGroupByJoinSqlTextForSlowSql(QuerySqlAuditSampleGroupBy query);

    List<SqlAuditRawStatEntity> queryGroupByWithoutJoinSqlTextForSlowSql(QuerySqlAuditSampleGroupBy query);

    /**
     * Applies the same rule as queryGroupByDbUserSqlId, but both branches call the FromStatistics
     * statements. Change the two dispatchers together.
     */
    default List<SqlAuditRawStatEntity> queryGroupByDbUserSqlIdFromStatistics(QuerySqlAuditSampleGroupBy query) {
        if (StringUtils.isNotEmpty(query.getSqlText())) {
            return queryGroupByJoinSqlTextForSlowSqlFromStatistics(query);
        } else {
            return queryGroupByWithoutJoinSqlTextForSlowSqlFromStatistics(query);
        }
    }

    List<SqlAuditRawStatEntity> queryGroupByJoinSqlTextForSlowSqlFromStatistics(QuerySqlAuditSampleGroupBy query);

    List<SqlAuditRawStatEntity> queryGroupByWithoutJoinSqlTextForSlowSqlFromStatistics(
            QuerySqlAuditSampleGroupBy query);

    /**
     * return slow sql sample list
     *
     * @param query the query parameters
     * @return the list of sqlAuditSampleEntities
     */
    List<SqlAuditSampleEntity> queryList(QuerySqlAuditSampleList query);

    List<SqlAuditSampleEntity> querySampleRawTextList(QuerySqlAuditSampleRawTextList query);

    /**
     * return total slow sql count
     *
     * @param query the query parameters
     * @return the slow sql count
     */
    Integer queryCount(QuerySqlAuditSampleGroupBy query);

    /**
     * Takes the same grouping query as queryCount, so any filter set for one applies to the other.
     */
    Integer queryCountFromStatistics(QuerySqlAuditSampleGroupBy query);

    List<SlowSqlAlarmEntity> querySlowSqlForAlarm(QuerySqlAuditSampleGroupBy query);

    List<SlowSqlAlarmEntity> querySlowSqlForAlarmFromStatistics(QuerySqlAuditSampleGroupBy query);

    /**
     * count tenants' slow sql between given time
     *
     * @param startTime start time
     * @param endTime end time
     * @param obClusterId cluster Id
     * @param clusterName cluster name
     * @return the slow sql stats per tenant
     */
    List<TenantSlowSqlStatEntity> countGroupByTenant(
            @Param("startTime") Long startTime,
            @Param("endTime") Long endTime,
            @Param("obClusterId") Long obClusterId,
            @Param("clusterName") String clusterName);

    /**
     * With a single-object return, MyBatis gives null when no row matches and throws when the
     * statement returns more than one row.
     */
    SqlAuditSampleEntity queryByTraceId(QuerySqlAuditSampleEntityParam param);

    default List<TenantSlowSqlStatEntity> countGroupByTenant(@Param("startTime") Long startTimeUs,
            @Param("endTime") Long endTimeUs) {
        // Passes null for the cluster id and name. What null means for filtering is decided by the
        // four-argument statement.
        return countGroupByTenant(startTimeUs, endTimeUs, null, null);
    }
}
