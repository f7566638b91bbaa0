/*
 * Contract for raw plan statistics: ranked plan details, ranked plan groups and time-series
 * samples for plan trends.
 */
package com.veldevel.ocp.perf.sql;

import com.veldevel.ocp.perf.sql.model.PlanStatDetail;
import com.veldevel.ocp.perf.sql.model.PlanStatGroup;
import com.veldevel.ocp.perf.sql.model.PlanStatSample;
import com.veldevel.ocp.perf.sql.param.QueryPlanTrendsParam;
import com.veldevel.ocp.perf.sql.param.QueryTopPlanParam;

import java.util.List;

public interface PlanRawStatService {

    List<PlanStatDetail> topPlan(QueryTopPlanParam param);

    /**
     * Shares the query parameter with topPlan but returns grouped statistics instead of one row
     * per plan.
     */
    List<PlanStatGroup> topPlanGroup(QueryTopPlanParam param);

    List<PlanStatSample> planTrends(QueryPlanTrendsParam param);

    List<PlanStatDetail> listPlan(QueryTopPlanParam param);
}
