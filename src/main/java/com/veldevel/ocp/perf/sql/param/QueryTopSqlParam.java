/*
 * Carries the inputs of a top-SQL query. Its only constructor, which the generated Builder calls,
 * turns startTime and endTime into an Interval through SqlStatUtils.validateInterval, so no
 * instance holds an unchecked time range; every other argument is stored as given, nulls included.
 */
package com.veldevel.ocp.perf.sql.param;

import com.veldevel.ocp.common.time.Interval;
import com.veldevel.ocp.perf.sql.util.SqlStatUtils;

import java.time.OffsetDateTime;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode
public class QueryTopSqlParam {

    public Interval interval;
    public Long clusterId;
    public Long tenantId;
    public String filterExpression;
    public Boolean returnSystemSql;
    public Integer sqlTextLength;
    public String sqlText;
    public Long limit;
    public Boolean inner;
    public Long serverId;
    public List<String> customColumns;
    public String search;

    /**
     * The builder takes startTime and endTime; the constructor checks them and keeps the interval.
     */
    @lombok.Builder(builderClassName = "Builder")
    public QueryTopSqlParam(OffsetDateTime startTime, OffsetDateTime endTime, Long clusterId, Long tenantId,
            String filterExpression, Boolean returnSystemSql, Integer sqlTextLength, String sqlText, Long limit,
            Boolean inner, Long serverId, List<String> customColumns, String search) {
        // Runs before any field is set, so a null time or a start after the end throws and no
        // instance is made, e.g. start 10:05 and end 10:00 throws IllegalArgumentException, while
        // equal times pass.
        this.interval = SqlStatUtils.validateInterval(startTime, endTime);
        this.clusterId = clusterId;
        this.tenantId = tenantId;
        this.filterExpression = filterExpression;
        this.returnSystemSql = returnSystemSql;
        this.sqlTextLength = sqlTextLength;
        this.sqlText = sqlText;
        this.limit = limit;
        this.inner = inner;
        this.serverId = serverId;
        // The list reference is stored as passed, so later changes by the caller show through
        // here.
        this.customColumns = customColumns;
        this.search = search;
    }
}
