/*
 * Stand-in for the time helpers of the server that loads this module: the members this module uses.
 */
package com.veldevel.ocp.common.time;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;

public final class TimeUtils {

    private TimeUtils() {
    }

    public static Instant atUtcStartOfDay(Instant instant) {
        return instant.truncatedTo(ChronoUnit.DAYS);
    }

    public static OffsetDateTime toUtc(Instant instant) {
        return instant.atOffset(ZoneOffset.UTC);
    }

    public static OffsetDateTime usToUtc(Long epochMicros) {
        return toUtc(Instant.EPOCH.plus(epochMicros, ChronoUnit.MICROS));
    }
}
