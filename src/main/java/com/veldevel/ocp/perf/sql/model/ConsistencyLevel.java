/*
 * Converts integer codes to consistency levels.
 */
package com.veldevel.ocp.perf.sql.model;

public enum ConsistencyLevel {
    UNKNOWN,
    WEAK,
    STRONG;

    public static ConsistencyLevel of(Integer value) {
        if (value == null) {
            return UNKNOWN;
        }
        // Only 3 and 2 map to a level; for example, 1 gives UNKNOWN, as null does.
        return value == 3 ? STRONG : value == 2 ? WEAK : UNKNOWN;
    }
}
