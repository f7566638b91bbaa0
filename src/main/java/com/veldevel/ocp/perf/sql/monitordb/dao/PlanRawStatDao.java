/*
 * MyBatis mapper for raw plan statistics, filtered through a SQL, plan or plan union hash query
 * object whose properties the statements read. The list methods return lists. The queryLatest
 * methods return one entity: null if none matches, and an exception if the statement yields
 * several.
 */
package com.veldevel.ocp.perf.sql.monitordb.dao;

import com.veldevel.ocp.perf.sql.entity.PlanRawStatEntity;
import com.veldevel.ocp.perf.sql.monitordb.param.QueryPlanRawStatByPlan;
import com.veldevel.ocp.perf.sql.monitordb.param.QueryPlanRawStatByPlanUnionHash;
import com.veldevel.ocp.perf.sql.monitordb.param.QueryPlanRawStatBySql;

import java.util.List;

public interface PlanRawStatDao {

    List<PlanRawStatEntity> queryListBySql(QueryPlanRawStatBySql query);

    List<PlanRawStatEntity> queryListByPlan(QueryPlanRawStatByPlan query);

    List<PlanRawStatEntity> queryListByPlanUnionHash(QueryPlanRawStatByPlanUnionHash query);

    PlanRawStatEntity queryLatestByPlan(QueryPlanRawStatByPlan query);

    PlanRawStatEntity queryLatestByPlanUnionHash(QueryPlanRawStatByPlanUnionHash query);
}
