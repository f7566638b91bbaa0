/*
 * Contract for fetching execution-plan explain data. It comes both as assembled PlanExplain
 * results, physical or logical, and as raw explain entity lists. The Optional variants let a
 * caller tell "no explain available" apart from a result, while the plain variants declare no such
 * signal.
 */
package com.veldevel.ocp.perf.sql;

import com.veldevel.ocp.perf.sql.entity.PlanLogicalExplainEntity;
import com.veldevel.ocp.perf.sql.entity.PlanPhysicalExplainEntity;
import com.veldevel.ocp.perf.sql.model.PlanExplain;
import com.veldevel.ocp.perf.sql.param.QueryObPlanExplainParam;
import com.veldevel.ocp.perf.sql.param.QueryPlanExplainParam;

import java.util.List;
import java.util.Optional;

public interface PlanExplainService {

    /**
     * Get one available explain result by version
     */
    Optional<PlanExplain> getOptionalPlanExplainByVersion(QueryPlanExplainParam param);

    /**
     * Physical and logical explains share one parameter type, so one query can be used to ask for
     * either form.
     */
    PlanExplain getPhysicalExplain(QueryPlanExplainParam param);

    PlanExplain getLogicalExplain(QueryPlanExplainParam param);

    /**
     * The wildcard list lets implementations return any subtype of the physical explain entity.
     */
    Optional<List<? extends PlanPhysicalExplainEntity>> getOptionalExplainEntity(QueryPlanExplainParam param);

    List<PlanPhysicalExplainEntity> getPhysicalExplainEntity(QueryPlanExplainParam param);

    List<PlanLogicalExplainEntity> getLogicalExplainEntity(QueryPlanExplainParam param);

    /**
     * Uses its own parameter type, separate from the version-based queries above, and returns
     * physical-entity subtypes.
     */
    List<? extends PlanPhysicalExplainEntity> getObExplainEntity(QueryObPlanExplainParam param);
}
