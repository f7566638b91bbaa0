/*
 * MyBatis mapper that returns physical explain rows as lists. The two union-hash methods take the
 * same QueryExplainByPlanUnionHash type, so which filters apply depends only on the statement
 * bound to each method name.
 */
package com.veldevel.ocp.perf.sql.monitordb.dao;

import com.veldevel.ocp.perf.sql.entity.PlanPhysicalExplainEntity;
import com.veldevel.ocp.perf.sql.monitordb.param.QueryExplainByPlan;
import com.veldevel.ocp.perf.sql.monitordb.param.QueryExplainByPlanUnionHash;

import java.util.List;

public interface PlanExplainDao {

    List<PlanPhysicalExplainEntity> queryByPlan(QueryExplainByPlan query);

    List<PlanPhysicalExplainEntity> queryByPlanUnionHash(QueryExplainByPlanUnionHash query);

    List<PlanPhysicalExplainEntity> queryByPlanUnionHashAndSqlId(QueryExplainByPlanUnionHash query);
}
