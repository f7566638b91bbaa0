/*
 * Contract returning the plan uids marked as diagnosed for a data context and plan query.
 */
package com.veldevel.ocp.perf.sql;

import com.veldevel.ocp.perf.sql.param.QueryTopPlanParam;

import java.util.Set;

public interface SqlDiagnosisUtilService {
    Set<String> getDiagnosedPlanUid(SqlStatDataContext context, QueryTopPlanParam param);
}
