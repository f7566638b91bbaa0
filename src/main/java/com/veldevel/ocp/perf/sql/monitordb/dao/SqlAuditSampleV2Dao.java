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
 * Mirrors the slow sql methods of SqlAuditSampleDao, with the same names and parameter types.
 */
public interface SqlAuditSampleV2Dao {

    void deleteAll();

    /**
     * return grouped stats for slow sql; joins sql text only when filtering by sql text.
     *
     * @param query the query parameters
     * @return the list of sqlAuditRawStatEntities
     */
    default List<SqlAuditRawStatEntity> queryGroupByDbUserSqlId(QuerySqlAuditSampleGroupBy query) {
        if (StringUtils.isNotEmpty(query.getSqlText())) {
            // The text filter is the only thing that sends the query to the join statement.
            return queryGroupByJoinSqlTextForSlowSql(query);
        } else {
            return queryGroupByWithoutJoinSqlTextForSlowSql(query);
        }
    }

    List<SqlAuditRawStatEntity> queryGroupByJoinSqlTextForSlowSql(QuerySqlAuditSampleGroupBy query);

    List<SqlAuditRawStatEntity> queryGroupByWithoutJoinSqlTextForSlowSql(QuerySqlAuditSampleGroupBy query);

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
     * Takes the same grouping query as queryCount, so the filters match between the two counts.
     */
    Integer queryCountFromStatistics(QuerySqlAuditSampleGroupBy query);

    List<SlowSqlAlarmEntity> querySlowSqlForAlarm(QuerySqlAuditSampleGroupBy query);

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
     * A single-object return gives null when no row matches, and MyBatis throws when more than one
     * row matches.
     */
    SqlAuditSampleEntity queryByTraceId(QuerySqlAuditSampleEntityParam param);

    default List<TenantSlowSqlStatEntity> countGroupByTenant(@Param("startTime") Long startTimeUs,
            @Param("endTime") Long endTimeUs) {
        // Passes null for the cluster id and name. The four-argument statement decides what null
        // means.
        return countGroupByTenant(startTimeUs, endTimeUs, null, null);
    }

    List<SqlAuditRawStatEntity> queryGroupByJoinSqlTextForSlowSqlFromStatistics(QuerySqlAuditSampleGroupBy query);

    List<SqlAuditRawStatEntity> queryGroupByWithoutJoinSqlTextForSlowSqlFromStatistics(
            QuerySqlAuditSampleGroupBy query);

    default List<SqlAuditRawStatEntity> queryGroupByDbUserSqlIdFromStatistics(QuerySqlAuditSampleGroupBy query) {
        if (StringUtils.isNotEmpty(query.getSqlText())) {
            // The sql-text branch runs the FromStatistics join statement declared above.
            return queryGroupByJoinSqlTextForSlowSqlFromStatistics(query);
        } else {
            return queryGroupByWithoutJoinSqlTextForSlowSqlFromStatistics(query);
        }
    }
}
