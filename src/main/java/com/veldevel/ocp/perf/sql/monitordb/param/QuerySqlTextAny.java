/*
 * Declares a memberless class whose instances carry no state beyond identity.
 */
package com.veldevel.ocp.perf.sql.monitordb.param;

public class QuerySqlTextAny {
}
