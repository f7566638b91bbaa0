/*
 * Pairs an operator name with the object it acts on. PlanExplain builds one of these for each
 * physical explain row.
 */
package com.veldevel.ocp.perf.sql.model;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PlanOperationSummery {
    @Schema(description = "逻辑算子")
    private String operator;

    @Schema(description = "操作对象")
    private String objectName;
}
