/*
 * Reads physical explain rows as a caller-chosen subtype T of PlanPhysicalExplainEntity, selected
 * either by a plan query object or by a plan union hash query object that two of the methods
 * share.
 */
package com.veldevel.ocp.perf.sql.access;

import com.veldevel.ocp.perf.sql.entity.PlanPhysicalExplainEntity;
import com.veldevel.ocp.perf.sql.monitordb.param.QueryExplainByPlan;
import com.veldevel.ocp.perf.sql.monitordb.param.QueryExplainByPlanUnionHash;

import java.util.List;

public interface PlanExplainAccess<T extends PlanPhysicalExplainEntity> {

    List<T> queryByPlan(QueryExplainByPlan query);

    List<T> queryByPlanUnionHash(QueryExplainByPlanUnionHash query);

    List<T> queryByPlanUnionHashAndSqlId(QueryExplainByPlanUnionHash query);
}
