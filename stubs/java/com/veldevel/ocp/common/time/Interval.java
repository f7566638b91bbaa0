/*
 * Stand-in for the time interval of the server that loads this module: the members this module uses.
 */
package com.veldevel.ocp.common.time;

import java.time.Duration;
import java.time.Instant;
import java.util.Objects;

public final class Interval {

    public final Instant start;
    public final Instant end;

    public Interval(Instant start, Instant end) {
        this.start = start;
        this.end = end;
    }

    public static Interval ofEpochMicro(Long startUs, Long endUs) {
        return new Interval(TimeUtils.usToUtc(startUs).toInstant(), TimeUtils.usToUtc(endUs).toInstant());
    }

    public Duration duration() {
        return Duration.between(start, end);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Interval && start.equals(((Interval) o).start) && end.equals(((Interval) o).end);
    }

    @Override
    public int hashCode() {
        return Objects.hash(start, end);
    }
}
