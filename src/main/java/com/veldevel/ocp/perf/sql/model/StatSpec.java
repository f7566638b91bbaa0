package com.veldevel.ocp.perf.sql.model;

import java.time.Duration;

import lombok.AllArgsConstructor;

/**
 * How one stat level is kept: the step of its records, the longest range it serves and how long
 * its rows are retained. A setting that is absent stays null.
 */
@AllArgsConstructor
public class StatSpec {

    /**
     * The lower-case name stands in the setting keys, e.g. "sql" in ocp.perf.sql.sql-hist-level0-granularity.
     */
    public enum Type {
        SQL, PLAN
    }

    public final int level;
    public final Duration granularity;
    public final Duration queryInterval;
    public final Duration retention;

    public String info() {
        return String.format("level%d: granularity=%s, queryInterval=%s, retention=%s",
                level, granularity, queryInterval, retention);
    }
}
