/*
 * Raw plan statistics mapper with the same five methods and parameter types as PlanRawStatDao.
 * Each queryLatest method maps a single row, so MyBatis returns null for no match and throws when
 * more than one row comes back.
 */
package com.veldevel.ocp.perf.sql.monitordb.dao;

import com.veldevel.ocp.perf.sql.entity.PlanRawStatEntity;
import com.veldevel.ocp.perf.sql.monitordb.param.QueryPlanRawStatByPlan;
import com.veldevel.ocp.perf.sql.monitordb.param.QueryPlanRawStatByPlanUnionHash;
import com.veldevel.ocp.perf.sql.monitordb.param.QueryPlanRawStatBySql;

import java.util.List;

public interface PlanRawStatV2Dao {

    List<PlanRawStatEntity> queryListBySql(QueryPlanRawStatBySql query);

    List<PlanRawStatEntity> queryListByPlan(QueryPlanRawStatByPlan query);

    List<PlanRawStatEntity> queryListByPlanUnionHash(QueryPlanRawStatByPlanUnionHash query);

    PlanRawStatEntity queryLatestByPlan(QueryPlanRawStatByPlan query);

    PlanRawStatEntity queryLatestByPlanUnionHash(QueryPlanRawStatByPlanUnionHash query);
}
