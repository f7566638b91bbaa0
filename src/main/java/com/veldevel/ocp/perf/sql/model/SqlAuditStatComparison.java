/*
 * Pairs a SQL audit summary with baseline statistics, a comparison rule type and that rule's
 * config; equality and toString also cover inherited fields.
 */
package com.veldevel.ocp.perf.sql.model;

import com.veldevel.ocp.perf.sql.enums.SqlAuditStatComparisonType;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * The builder and all-args constructor set only these three fields; inherited summary fields must
 * be set afterwards.
 */
@Data
@Builder
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class SqlAuditStatComparison extends SqlAuditStatSummary {
    @Schema(description = "TopSql 对比的规则类型")
    public SqlAuditStatComparisonType type;
    @Schema(description = "基线统计数据")
    public SqlAuditStatBase baseline;
    @Schema(description = "TopSql 对比的规则类型的配置")
    public String config;
}
