/*
 * Logical explain counterpart of PlanExplainDao: the same query parameter types, but results are
 * mapped into PlanLogicalExplainEntity lists. MyBatis returns an empty list, not null, when
 * nothing matches.
 */
package com.veldevel.ocp.perf.sql.monitordb.dao;

import com.veldevel.ocp.perf.sql.entity.PlanLogicalExplainEntity;
import com.veldevel.ocp.perf.sql.monitordb.param.QueryExplainByPlan;
import com.veldevel.ocp.perf.sql.monitordb.param.QueryExplainByPlanUnionHash;

import java.util.List;

public interface PlanLogicalExplainDao {

    List<PlanLogicalExplainEntity> queryByPlan(QueryExplainByPlan query);

    List<PlanLogicalExplainEntity> queryByPlanUnionHash(QueryExplainByPlanUnionHash query);

    List<PlanLogicalExplainEntity> queryByPlanUnionHashAndSqlId(QueryExplainByPlanUnionHash query);
}
