/*
 * Unit tags for measured values, covering unitless, boolean, percentage and millisecond values.
 */
package com.veldevel.ocp.perf.sql.model;

public enum MeasureUnit {
    NONE,
    BOOLEAN,
    PERCENT1,
    PERCENT100,
    MILLISECONDS
}
