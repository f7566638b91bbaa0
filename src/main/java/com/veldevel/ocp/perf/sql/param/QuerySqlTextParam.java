/*
 * Mutable parameters for a SQL text lookup, made through the generated Builder. The constructor
 * turns the start and end times into an Interval through SqlStatUtils and keeps only that
 * interval, not the raw times. Setters can change every field afterwards.
 */
package com.veldevel.ocp.perf.sql.param;

import com.veldevel.ocp.common.time.Interval;
import com.veldevel.ocp.perf.sql.util.SqlStatUtils;

import java.time.OffsetDateTime;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class QuerySqlTextParam {

    @NonNull
    public Interval interval;
    @NonNull
    public Long clusterId;
    @NonNull
    public Long tenantId;
    @NonNull
    public String sqlId;
    public String dbName;
    /**
     * This field is a primitive, so a builder that never sets it yields false.
     */
    public boolean dynamicSql;
    /**
     * The field is boxed so that null can mean unset, which isParseTable treats as true.
     */
    public Boolean parseTable;

    @lombok.Builder(builderClassName = "Builder")
    public QuerySqlTextParam(OffsetDateTime startTime, OffsetDateTime endTime, Long clusterId, Long tenantId,
            String sqlId, boolean dynamicSql,
            String dbName, Boolean parseTable) {
        interval = SqlStatUtils.validateInterval(startTime, endTime);
        this.clusterId = clusterId;
        this.tenantId = tenantId;
        this.sqlId = sqlId;
        this.dbName = dbName;
        this.dynamicSql = dynamicSql;
        this.parseTable = parseTable;
    }

    // Table parsing is enabled unless explicitly turned off.
    public boolean isParseTable() {
        // Both null and true give true, so only an explicit false disables parsing.
        return parseTable == null || parseTable;
    }

}
