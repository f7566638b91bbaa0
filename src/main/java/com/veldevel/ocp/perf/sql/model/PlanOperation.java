/*
 * Describes one node of an execution plan tree, with its estimated and actual rows and costs. Its
 * sub-operations sit in children, so a whole plan is reached from PlanExplain's rootOperations by
 * walking children recursively. Lombok adds accessors, a builder and both constructors, and the
 * fields are also public.
 */
package com.veldevel.ocp.perf.sql.model;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class PlanOperation {

    @Schema(description = "算子序号")
    public Integer id;

    @Schema(description = "算子深度")
    public Integer depth;

    @Schema(description = "算子名称")
    public String operator;

    @Schema(description = "操作对象")
    public String objectName;

    @Schema(description = "实际物理表名")
    public String objectAlias;

    @Schema(description = "预估行")
    public Long rows;

    @Schema(description = "实际行")
    public Long realRows;

    @Schema(description = "代价")
    public Long cost;

    @Schema(description = "实际代价")
    public Long realCost;

    @Schema(description = "io代价")
    public Long ioCost;

    @Schema(description = "cpu代价")
    public Long cpuCost;

    @Schema(description = "输出过滤")
    public String property;

    /**
     * Each child is the same type, so the tree can nest to any depth.
     */
    @Schema(description = "子操作")
    public List<PlanOperation> children;
}
