/*
 * Fixed set of SQL collection levels, each pairing a base interval with two longer ones.
 */
package com.veldevel.ocp.perf.sql;

import java.time.Duration;

public enum SqlCollectInterval {

    /**
     * In every constant the second duration is four times the first (30 s to 2 min, 1 to 4, 2 to
     * 8, 5 to 20 min); the third grows from 10 to 60 minutes.
     */
    LEVEL_30_SEC(Duration.ofSeconds(30), Duration.ofMinutes(2), Duration.ofMinutes(10)),
    LEVEL_1_MIN(Duration.ofMinutes(1), Duration.ofMinutes(4), Duration.ofMinutes(20)),
    LEVEL_2_MIN(Duration.ofMinutes(2), Duration.ofMinutes(8), Duration.ofMinutes(30)),
    LEVEL_5_MIN(Duration.ofMinutes(5), Duration.ofMinutes(20), Duration.ofMinutes(60));

    private Duration level0Interval;
    private Duration level1Interval;
    private Duration level2Interval;

    SqlCollectInterval(Duration level0, Duration level1, Duration level2) {
        this.level0Interval = level0;
        this.level1Interval = level1;
        this.level2Interval = level2;
    }

}
