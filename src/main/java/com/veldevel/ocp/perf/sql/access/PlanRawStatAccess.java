/*
 * Reads raw plan statistics, selected by SQL, by plan or by plan union hash, each through its own
 * parameter class.
 */
package com.veldevel.ocp.perf.sql.access;

import com.veldevel.ocp.perf.sql.entity.PlanRawStatEntity;
import com.veldevel.ocp.perf.sql.monitordb.param.QueryPlanRawStatByPlan;
import com.veldevel.ocp.perf.sql.monitordb.param.QueryPlanRawStatByPlanUnionHash;
import com.veldevel.ocp.perf.sql.monitordb.param.QueryPlanRawStatBySql;

import java.util.List;

public interface PlanRawStatAccess {

    List<PlanRawStatEntity> queryListBySql(QueryPlanRawStatBySql param);

    List<PlanRawStatEntity> queryListByPlan(QueryPlanRawStatByPlan param);

    List<PlanRawStatEntity> queryListByPlanUnionHash(QueryPlanRawStatByPlanUnionHash param);

    /**
     * Takes the same parameter as queryListByPlan but returns a single entity rather than a list;
     * queryLatestByPlanUnionHash pairs with queryListByPlanUnionHash the same way.
     */
    PlanRawStatEntity queryLatestByPlan(QueryPlanRawStatByPlan param);

    PlanRawStatEntity queryLatestByPlanUnionHash(QueryPlanRawStatByPlanUnionHash param);

}
