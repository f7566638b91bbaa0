/*
 * Carries the filters for a SQL trend query on one tenant of a cluster. The Lombok builder goes
 * through the constructor, which turns the two times into an Interval and trims the name filters.
 */
package com.veldevel.ocp.perf.sql.param;

import com.veldevel.ocp.common.time.Interval;
import com.veldevel.ocp.perf.sql.util.SqlStatUtils;

import java.time.OffsetDateTime;

import lombok.Data;
import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

@Data
public class QuerySqlTrendsParam {
    @lombok.Builder(builderClassName = "Builder")
    public QuerySqlTrendsParam(
            OffsetDateTime startTime,
            OffsetDateTime endTime,
            Long clusterId, Long tenantId,
            String sqlId,
            String dbName, Long obDbId, String userName,
            Long serverId, boolean dynamicSql) {
        // Only the derived interval is kept. The raw start and end times are not stored.
        this.interval = SqlStatUtils.validateInterval(startTime, endTime);
        this.clusterId = clusterId;
        this.tenantId = tenantId;
        this.sqlId = sqlId;
        // StringUtils.trim returns null for null input, so an absent name filter stays null.
        this.dbName = StringUtils.trim(dbName);
        this.obDbId = obDbId;
        this.userName = StringUtils.trim(userName);
        this.serverId = serverId;
        this.dynamicSql = dynamicSql;
    }

    @NonNull
    public Interval interval;
    @NonNull
    public Long clusterId;
    @NonNull
    public Long tenantId;
    @NonNull
    public String sqlId;
    public String dbName;
    public Long obDbId;
    public String userName;
    public Long serverId;
    public boolean dynamicSql;
}
