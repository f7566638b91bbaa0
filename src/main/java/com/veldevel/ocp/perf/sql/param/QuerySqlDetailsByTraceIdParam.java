/*
 * Final fields hold the parameters of a SQL-details lookup by trace id, and instances are made
 * through the generated Builder. The constructor first parses the cause string into the nested
 * Cause enum, so a blank or unknown cause fails before any field is set. It then builds the
 * interval from the start and end times through SqlStatUtils and also keeps both raw times.
 */
package com.veldevel.ocp.perf.sql.param;

import com.veldevel.ocp.common.time.Interval;
import com.veldevel.ocp.perf.sql.util.SqlStatUtils;

import java.time.OffsetDateTime;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.ToString;

import org.apache.commons.lang3.Validate;

@Getter
@ToString
@EqualsAndHashCode
public class QuerySqlDetailsByTraceIdParam {

    public final Interval interval;
    @NonNull
    public final Long clusterId;
    @NonNull
    public final Long tenantId;
    public final Long serverId;
    public final String sqlId;
    @NonNull
    public final String traceId;
    public final Boolean inner;
    public final String sqlText;
    @NonNull
    public final Cause cause;
    @NonNull
    public final OffsetDateTime startTime;
    @NonNull
    public final OffsetDateTime endTime;

    @lombok.Builder(builderClassName = "Builder")
    public QuerySqlDetailsByTraceIdParam(Long clusterId, Long tenantId, Long serverId, String sqlId, String traceId,
            Boolean inner, String sqlText,
            OffsetDateTime startTime, OffsetDateTime endTime, String cause) {
        // This runs before the interval step, so a bad cause is reported even when the times are
        // bad as well.
        this.cause = Cause.from(cause);
        // The interval comes from the same startTime and endTime that are also stored unchanged
        // below.
        interval = SqlStatUtils.validateInterval(startTime, endTime);
        this.clusterId = clusterId;
        this.tenantId = tenantId;
        this.serverId = serverId;
        this.sqlId = sqlId;
        this.traceId = traceId;
        this.inner = inner;
        this.sqlText = sqlText;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public enum Cause {
        SLOW,
        PARALLEL,
        TRANSACTION;

        /**
         * Parses a cause name case-insensitively; unknown names are rejected.
         */
        public static Cause from(String name) {
            // Validate.notBlank throws NullPointerException for null and IllegalArgumentException
            // for empty or whitespace-only names.
            Validate.notBlank(name, "Sql audit sample cause");
            if (name.equalsIgnoreCase("slow")) {
                return Cause.SLOW;
            } else if (name.equalsIgnoreCase("parallel")) {
                return Cause.PARALLEL;
            } else if (name.equalsIgnoreCase("transaction")) {
                return Cause.TRANSACTION;
            } else {
                // Only case is ignored: "Slow" gives SLOW, but " slow" or "slowest" lands here,
                // with the given name as the exception message.
                throw new IllegalArgumentException(name);
            }
        }
    }
}
