/*
 * Holds inputs for a batch SQL text lookup; the constructor converts start and end times into one
 * Interval through SqlStatUtils.validateInterval, then copies the remaining arguments unchanged.
 */
package com.veldevel.ocp.perf.sql.param;

import com.veldevel.ocp.common.lang.Pair;
import com.veldevel.ocp.common.time.Interval;
import com.veldevel.ocp.perf.sql.util.SqlStatUtils;

import java.time.OffsetDateTime;
import java.util.List;

import lombok.NonNull;

public class BatchQuerySqlTextParam {
    @NonNull
    public Interval interval;
    @NonNull
    public Long clusterId;
    @NonNull
    public Long tenantId;
    @NonNull
    public List<Pair<String, String>> sqlList;
    public boolean returnFullText;

    /**
     * Lombok generates a builder class named Builder whose build() calls this constructor, so
     * callers supply startTime and endTime, never interval directly.
     */
    @lombok.Builder(builderClassName = "Builder")
    public BatchQuerySqlTextParam(OffsetDateTime startTime, OffsetDateTime endTime,
                                  Long clusterId, Long tenantId, List<Pair<String, String>> sqlList,
                                  boolean returnFullText) {
        this.interval = SqlStatUtils.validateInterval(startTime, endTime);
        this.clusterId = clusterId;
        this.tenantId = tenantId;
        this.sqlList = sqlList;
        this.returnFullText = returnFullText;
    }
}
