/*
 * Stand-in for the high-risk statement types of the server that loads this module.
 */
package com.veldevel.ocp.common.sql;

public enum HighRiskSqlType {
    RETURN_TOO_MANY_ROWS_STMT, AFFECT_TOO_MANY_ROWS_STMT, INVOLVED_TOO_MANY_PARTITION_COUNTS_STMT
}
