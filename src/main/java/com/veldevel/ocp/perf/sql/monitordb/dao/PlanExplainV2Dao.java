/*
 * Physical explain lookups with the same three signatures as PlanExplainDao, returning lists of
 * PlanPhysicalExplainEntity. The statements bound to this interface's method names decide what
 * each query reads.
 */
package com.veldevel.ocp.perf.sql.monitordb.dao;

import com.veldevel.ocp.perf.sql.entity.PlanPhysicalExplainEntity;
import com.veldevel.ocp.perf.sql.monitordb.param.QueryExplainByPlan;
import com.veldevel.ocp.perf.sql.monitordb.param.QueryExplainByPlanUnionHash;

import java.util.List;

public interface PlanExplainV2Dao {

    List<PlanPhysicalExplainEntity> queryByPlan(QueryExplainByPlan query);

    List<PlanPhysicalExplainEntity> queryByPlanUnionHash(QueryExplainByPlanUnionHash query);

    List<PlanPhysicalExplainEntity> queryByPlanUnionHashAndSqlId(QueryExplainByPlanUnionHash query);
}
