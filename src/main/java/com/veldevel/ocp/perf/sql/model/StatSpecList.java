/*
 * Reads, for one stat type, a StatSpec per level from settings and checks that the levels fit
 * together. of() builds specs 0 to levels-1 by putting the type's lower-case name and the level
 * into three key formats and parsing each value as a duration, leaving null where a value is
 * blank. validate() walks the levels in use in order, compares each with the one before it and
 * throws on the first broken rule. info() prints every level, whether it is in use or not.
 */
package com.veldevel.ocp.perf.sql.model;

import com.veldevel.ocp.core.property.PropertyService;
import com.veldevel.ocp.perf.sql.constants.SqlStatConstants;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.boot.convert.DurationStyle;

/**
 * The specs of all levels of one stat type, ordered by level. With rollup disabled no level above
 * 0 is filled, so only level 0 has to hold together.
 */
public class StatSpecList {

    private final StatSpec.Type type;
    private final boolean rollupDisabled;
    private final List<StatSpec> specs;

    private StatSpecList(StatSpec.Type type, boolean rollupDisabled, List<StatSpec> specs) {
        this.type = type;
        this.rollupDisabled = rollupDisabled;
        this.specs = specs;
    }

    public static StatSpecList of(PropertyService propertyService, boolean rollupDisabled, StatSpec.Type type,
            int levels) {
        List<StatSpec> specs = new ArrayList<>();
        // The list index equals the level, which get() relies on; a levels count of 0 gives an
        // empty list.
        for (int level = 0; level < levels; level++) {
            specs.add(new StatSpec(level,
                    duration(propertyService, SqlStatConstants.FORMAT_STAT_GRANULARITY, type, level),
                    duration(propertyService, SqlStatConstants.FORMAT_STAT_QUERY_INTERVAL, type, level),
                    duration(propertyService, SqlStatConstants.FORMAT_STAT_RETENTION, type, level)));
        }
        return new StatSpecList(type, rollupDisabled, specs);
    }

    private static Duration duration(PropertyService propertyService, String format, StatSpec.Type type,
            int level) {
        String value = propertyService.getValue(String.format(format, type.name().toLowerCase(), level));
        // A null or blank value gives null; otherwise DurationStyle.SIMPLE parses short forms,
        // e.g. "10s" becomes ten seconds and "8d" eight days, and text it cannot parse throws.
        return StringUtils.isBlank(value) ? null : DurationStyle.SIMPLE.parse(value.trim());
    }

    public StatSpec get(int level) {
        // Throws IndexOutOfBoundsException for a level outside 0 to levels-1.
        return specs.get(level);
    }

    /**
     * Throws IllegalStateException where a level in use lacks a positive granularity or retention,
     * keeps rows past MAX_RETENTION_DAYS, or is finer or kept shorter than the level below it.
     */
    public void validate() {
        Duration maxRetention = Duration.ofDays(SqlStatConstants.MAX_RETENTION_DAYS);
        StatSpec previous = null;
        for (StatSpec spec : usedSpecs()) {
            check(isPositive(spec.granularity), spec, "granularity must be set and positive");
            // Both positivity checks run before any compareTo, so a null granularity or retention
            // fails with a message here instead of a NullPointerException below.
            check(isPositive(spec.retention), spec, "retention must be set and positive");
            // A retention equal to the maximum passes; one second more fails.
            check(spec.retention.compareTo(maxRetention) <= 0, spec, "retention exceeds " + maxRetention);
            // Level 0 has nothing to compare with; each higher level must be at least as coarse
            // and kept at least as long as its neighbour, e.g. a level 1 granularity of 30s above
            // a level 0 granularity of 1m fails.
            if (previous != null) {
                check(spec.granularity.compareTo(previous.granularity) >= 0, spec,
                        "granularity is finer than level" + previous.level);
                check(spec.retention.compareTo(previous.retention) >= 0, spec,
                        "retention is shorter than level" + previous.level);
            }
            previous = spec;
        }
    }

    private List<StatSpec> usedSpecs() {
        // With rollup disabled only level 0 is checked; Math.min keeps an empty list empty instead
        // of throwing.
        return rollupDisabled ? specs.subList(0, Math.min(1, specs.size())) : specs;
    }

    private static boolean isPositive(Duration duration) {
        // Null, zero and negative durations all count as not positive.
        return duration != null && !duration.isNegative() && !duration.isZero();
    }

    private void check(boolean valid, StatSpec spec, String message) {
        if (!valid) {
            throw new IllegalStateException(
                    String.format("Invalid %s stat spec, %s: %s", type.name().toLowerCase(), spec.info(), message));
        }
    }

    /**
     * One line a level, each led by the given number of tabs.
     */
    public String info(int indent) {
        String prefix = StringUtils.repeat('\t', indent);
        // Lines are joined with CRLF and the last one carries no separator; an indent of 0 adds no
        // tabs.
        return specs.stream().map(spec -> prefix + spec.info()).collect(Collectors.joining("\r\n"));
    }
}
