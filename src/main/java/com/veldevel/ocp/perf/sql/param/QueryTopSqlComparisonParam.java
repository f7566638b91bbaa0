/*
 * Holds a top-SQL comparison request with a base query, baseline and current time windows, and a
 * server filter; @Data generates its accessors.
 */
package com.veldevel.ocp.perf.sql.param;

import java.time.OffsetDateTime;
import java.util.List;

import lombok.Data;

@Data
public class QueryTopSqlComparisonParam {
    QueryTopSqlParam baseParam;
    OffsetDateTime baselineStartTime;
    OffsetDateTime baselineEndTime;
    OffsetDateTime startTime;
    OffsetDateTime endTime;
    public List<Long> servers;
    public boolean mergeDynamicSql;
}
