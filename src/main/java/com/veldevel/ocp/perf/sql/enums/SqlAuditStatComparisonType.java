/*
 * Enum that declares no constants, so it has no values to use.
 */
package com.veldevel.ocp.perf.sql.enums;

public enum SqlAuditStatComparisonType {
}
