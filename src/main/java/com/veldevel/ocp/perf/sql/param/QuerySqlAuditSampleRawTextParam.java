/*
 * Carries the criteria for fetching raw SQL audit sample text for one SQL ID, with optional
 * server, database, user and trace filters and a row limit. The builder-annotated constructor
 * parses the cause string with the nested Cause enum, builds the Interval from start and end times
 * via SqlStatUtils, trims the name filters and defaults the text request. Only interval is
 * non-final, so it is the one field @Data gives a setter.
 */
package com.veldevel.ocp.perf.sql.param;

import com.veldevel.ocp.common.time.Interval;
import com.veldevel.ocp.perf.sql.model.RequestingSqlText;
import com.veldevel.ocp.perf.sql.util.SqlStatUtils;

import java.time.OffsetDateTime;

import lombok.Data;
import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;

@Data
public class QuerySqlAuditSampleRawTextParam {

    public enum Cause {
        SLOW, TOP, PARALLEL, TRANSACTION;

        /**
         * Matches ignoring case, e.g. "PARALLEL" gives PARALLEL; an unknown name throws
         * IllegalArgumentException, and a null or blank one fails in Validate.notBlank first.
         */
        public static Cause from(String name) {
            Validate.notBlank(name, "Sql audit sample cause");
            if (name.equalsIgnoreCase("slow")) {
                return Cause.SLOW;
            } else if (name.equalsIgnoreCase("top")) {
                return Cause.TOP;
            } else if (name.equalsIgnoreCase("parallel")) {
                return Cause.PARALLEL;
            } else if (name.equalsIgnoreCase("transaction")) {
                return Cause.TRANSACTION;
            } else {
                throw new IllegalArgumentException(name);
            }
        }
    }

    @NonNull
    public Interval interval;

    @NonNull
    public final Long clusterId;

    @NonNull
    public final Long tenantId;

    @NonNull
    public final String sqlId;

    @NonNull
    public final Cause cause;

    public final Long serverId;

    public final String dbName;

    public final Long obDbId;

    public final String userName;

    public final String traceId;

    public final Long limit;

    public final RequestingSqlText requestingSqlText;

    @lombok.Builder(builderClassName = "Builder")
    public QuerySqlAuditSampleRawTextParam(
            OffsetDateTime startTime,
            OffsetDateTime endTime,
            Long clusterId,
            Long tenantId,
            String sqlId,
            String cause,
            Long serverId,
            String dbName,
            String userName,
            String traceId,
            Long limit,
            RequestingSqlText requestingSqlText,
            Long obDbId
    ) {
        // The start and end times are checked by SqlStatUtils.validateInterval, whose result
        // becomes the interval.
        this.interval = SqlStatUtils.validateInterval(startTime, endTime);
        this.clusterId = clusterId;
        this.tenantId = tenantId;
        this.sqlId = sqlId;
        this.cause = Cause.from(cause);
        this.serverId = serverId;
        this.dbName = StringUtils.trim(dbName);
        this.userName = StringUtils.trim(userName);
        // traceId and limit are stored as given, with no trimming or range check here.
        this.traceId = traceId;
        this.limit = limit;
        // A null request falls back to RequestingSqlText.ASSUME_HITS.
        this.requestingSqlText = requestingSqlText == null ? RequestingSqlText.ASSUME_HITS : requestingSqlText;
        this.obDbId = obDbId;
    }
}
