/*
 * Public class with no fields, constructors or methods declared in it.
 */
package com.veldevel.ocp.perf.sql.entity;

public class SqlAuditStatEntity {
}
