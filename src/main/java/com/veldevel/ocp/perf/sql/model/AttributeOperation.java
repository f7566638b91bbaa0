/*
 * Operation allowed on an attribute: nothing, sorting, or filtering.
 */
package com.veldevel.ocp.perf.sql.model;

public enum AttributeOperation {
    NONE, SORT, FILTER
}
