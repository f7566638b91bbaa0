/*
 * Holds shared settings for the four-level SQL and plan stat hierarchy: level counts, level
 * numbers, a retention cap in days, and templates for per-level property keys.
 */
package com.veldevel.ocp.perf.sql.constants;

public class SqlStatConstants {

    public static final int SQL_STAT_LEVELS = 4;
    public static final int PLAN_STAT_LEVELS = 4;

    /**
     * Formatting with a kind and a level, e.g. plan and 1, gives
     * ocp.perf.sql.plan-hist-level1-granularity.
     */
    public static final String FORMAT_STAT_GRANULARITY = "ocp.perf.sql.%s-hist-level%d-granularity";
    public static final String FORMAT_STAT_QUERY_INTERVAL = "ocp.perf.sql.%s-hist-level%d-query-interval";
    public static final String FORMAT_STAT_RETENTION = "ocp.perf.sql.%s-hist-level%d-retention";

    public static final long MAX_RETENTION_DAYS = 60;

    public static final int SQL_STAT_LEVEL_0 = 0;
    public static final int SQL_STAT_LEVEL_1 = 1;
    public static final int SQL_STAT_LEVEL_2 = 2;
    public static final int SQL_STAT_LEVEL_3 = 3;

}
