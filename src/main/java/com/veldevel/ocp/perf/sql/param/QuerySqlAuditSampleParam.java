/*
 * Holds the validated criteria for fetching a page of SQL audit samples for one SQL ID in a
 * cluster and tenant. The constructor, also reachable through the generated Builder, fills in
 * defaults for optional inputs, trims the name filters, parses the cause string with the nested
 * Cause enum and builds the Interval from start and end times via SqlStatUtils. Every field is
 * final, so the object is fixed once built.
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
import org.springframework.data.domain.Pageable;

@Data
public class QuerySqlAuditSampleParam {

    @NonNull
    public final Pageable pageable;

    @NonNull
    public final Interval interval;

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

    public final RequestingSqlText requestingSqlText;

    @lombok.Builder(builderClassName = "Builder")
    public QuerySqlAuditSampleParam(
            Pageable pageable,
            OffsetDateTime startTime,
            OffsetDateTime endTime,
            Long clusterId,
            Long tenantId,
            String sqlId,
            String cause,
            Long serverId,
            String dbName,
            Long obDbId,
            String userName,
            RequestingSqlText requestingSqlText
    ) {
        // A missing pageable becomes Pageable.unpaged(), so this field is never null after
        // construction.
        this.pageable = pageable == null ? Pageable.unpaged() : pageable;
        this.interval = SqlStatUtils.validateInterval(startTime, endTime);
        this.clusterId = clusterId;
        this.tenantId = tenantId;
        this.sqlId = sqlId;
        this.cause = Cause.from(cause);
        this.serverId = serverId;
        // trim leaves null as null and strips edge whitespace, e.g. "  sales " becomes "sales"; an
        // all-space name becomes an empty string, not null.
        this.dbName = StringUtils.trim(dbName);
        this.userName = StringUtils.trim(userName);
        this.obDbId = obDbId;
        this.requestingSqlText = requestingSqlText == null ? RequestingSqlText.ASSUME_HITS : requestingSqlText;
    }

    public enum Cause {
        SLOW, TOP, PARALLEL, TRANSACTION;

        /**
         * Matching ignores case, e.g. "Top" gives TOP, while "slowest" throws
         * IllegalArgumentException with the input as its message. A null name makes
         * Validate.notBlank throw NullPointerException, and a blank one IllegalArgumentException.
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
}
