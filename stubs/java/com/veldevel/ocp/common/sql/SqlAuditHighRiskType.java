/*
 * Stand-in for the high-risk flags of SQL audit of the server that loads this module: one bit each.
 */
package com.veldevel.ocp.common.sql;

public enum SqlAuditHighRiskType {
    RETURN_TOO_MANY_ROWS(1), AFFECT_TOO_MANY_ROWS(2), INVOLVED_TOO_MANY_PARTITIONS(4);

    private final int value;

    SqlAuditHighRiskType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
