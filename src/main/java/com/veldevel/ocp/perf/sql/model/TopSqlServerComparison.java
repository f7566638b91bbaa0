/*
 * Carries the SQL statements found on both the baseline and the compared servers, with
 * response-time statistics for each side. The empty() method returns an instance whose three lists
 * are all null.
 */
package com.veldevel.ocp.perf.sql.model;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

import lombok.Data;

@Data
public class TopSqlServerComparison {
    /**
     * 基线机器与对比机器上相同SQL列表
     */
    @Schema(description = "基线机器与对比机器上相同SQL列表")
    List<SqlAuditStatServerComparison> sqlList;
    /**
     * 基线机器上响应时间统计
     */
    @Schema(description = "基线机器上响应时间统计")
    List<ExecutionStatistics> elapsedTimeStatOfBaselineServers;
    /**
     * 对比机器上响应时间统计
     */
    @Schema(description = "对比机器上响应时间统计")
    List<ExecutionStatistics> elapsedTimeStat;

    public static TopSqlServerComparison empty() {
        return new TopSqlServerComparison();
    }
}
