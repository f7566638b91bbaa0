/*
 * Value types an attribute can carry: boolean, integer, float or string.
 */
package com.veldevel.ocp.perf.sql.model;

public enum AttributeDataType {
    BOOLEAN,
    INTEGER,
    FLOAT,
    STRING
}
