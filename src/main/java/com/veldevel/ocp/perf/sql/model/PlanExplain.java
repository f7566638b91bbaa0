/*
 * Holds one explained execution plan: a tree of operations under rootOperations, the applied hint,
 * the query block trace, the outline and optimizer notes, plus a flat list of physical explain
 * rows in data. getPlanOperationSummery turns each data row into an operator/object pair.
 * isNotEmpty looks only at rootOperations, so a plan with data rows but no root operations still
 * counts as empty. Lombok @Data generates the other accessors and skips setData, which is written
 * by hand.
 */
package com.veldevel.ocp.perf.sql.model;

import com.veldevel.ocp.perf.sql.entity.PlanPhysicalExplainEntity;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Data;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

@Data
public class PlanExplain {

    public boolean isNotEmpty() {
        return rootOperations != null && !rootOperations.isEmpty();
    }

    /**
     * Returns an empty list when data is null or empty. Otherwise it builds a new list with one
     * summary per row, in row order, reading operator and objectName directly from each entity.
     */
    public List<PlanOperationSummery> getPlanOperationSummery() {
        if (CollectionUtils.isEmpty(data)) {
            return Collections.emptyList();
        }
        return data.stream().map(p -> new PlanOperationSummery(p.operator, p.objectName)).collect(Collectors.toList());
    }

    /**
     * Copies the argument, so later changes to the caller's list do not reach this plan. The
     * wildcard accepts lists of entity subclasses. A null argument makes the ArrayList constructor
     * throw NullPointerException.
     */
    public void setData(List<? extends PlanPhysicalExplainEntity> data) {
        this.data = new ArrayList<>(data);
    }

    @Schema(description = "计划类型")
    private ExplainTypeEnum explainType;

    /**
     * 使用列表表示的执行计划
     */
    @Schema(description = "操作列表")
    private List<PlanOperation> rootOperations;

    /**
     * 生效的 Hint
     */
    @Schema(description = "生效的 Hint")
    private String usedHint;

    /**
     * Query Block Name Trace 信息
     */
    @Schema(description = "Query Block Name Trace 信息")
    private String qbNameTrace;

    /**
     * Outline 信息
     */
    @Schema(description = "Outline 信息")
    private String outlineData;

    /**
     * 索引相关信息
     */
    @Schema(description = "索引相关信息")
    private List<String> optimizationInfo;

    /**
     * 优化信息
     */
    @Schema(description = "优化信息")
    private String otherInfo;

    /**
     * Backs getPlanOperationSummery and is set only through setData, which stores a copy.
     */
    private List<PlanPhysicalExplainEntity> data;

    public enum ExplainTypeEnum {
        PHYSICAL, LOGICAL;

        /**
         * Blank names give null; unknown names fall back to PHYSICAL.
         */
        public static ExplainTypeEnum from(String name) {
            if (StringUtils.isBlank(name)) {
                return null;
            }

            // The match ignores case, so "logical" gives LOGICAL, while an unknown name such as
            // "foo" falls through to PHYSICAL.
            for (ExplainTypeEnum type : ExplainTypeEnum.values()) {
                if (type.name().equalsIgnoreCase(name)) {
                    return type;
                }
            }
            return PHYSICAL;
        }
    }
}
