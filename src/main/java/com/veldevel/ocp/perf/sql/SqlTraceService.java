/*
 * Declares one query that returns SQL execution details for the trace id carried in its parameter
 * object.
 */
package com.veldevel.ocp.perf.sql;

import com.veldevel.ocp.perf.sql.model.SqlExecutionDetailsInfo;
import com.veldevel.ocp.perf.sql.param.QuerySqlDetailsByTraceIdParam;

public interface SqlTraceService {

    SqlExecutionDetailsInfo listSqlDetailsByTraceId(QuerySqlDetailsByTraceIdParam param);
}
