/*
 * Declares an empty class: no fields or methods, so instances carry no values.
 */
package com.veldevel.ocp.perf.sql.param;

public class QueryPlanTrendsParam {
}
