package com.veldevel.ocp.perf.sql.util;

import com.veldevel.ocp.common.time.Interval;

import java.time.OffsetDateTime;

import org.apache.commons.lang3.Validate;

public final class SqlStatUtils {

    private SqlStatUtils() {
    }

    /**
     * Both times are required and the start may not come after the end.
     */
    public static Interval validateInterval(OffsetDateTime startTime, OffsetDateTime endTime) {
        Validate.notNull(startTime, "startTime");
        Validate.notNull(endTime, "endTime");
        Validate.isTrue(!startTime.isAfter(endTime), "startTime %s is after endTime %s", startTime, endTime);
        return new Interval(startTime.toInstant(), endTime.toInstant());
    }

    /**
     * A table and its database that a SQL reads.
     */
    public static class PerfSqlStatTable {
    }
}
