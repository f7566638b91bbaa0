/*
 * Carries the result returned for one parallel SQL: its audit sample, the indexes and table
 * definitions it touches, and plan-monitor data at two levels. Lombok generates the accessors,
 * equality and a no-argument constructor, so callers fill each list through setters.
 */
package com.veldevel.ocp.perf.sql.model;

import com.veldevel.ocp.obops.database.model.TableIndex;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Schema(description = "返回给前端的并行sql结果,包含sql的采样信息(v$sql_audit)、索引信息、sql涉及的scheme信息、以及算子详情列表sqlPlanMonitor")
@Data
@NoArgsConstructor
public class SqlExecutionDetailsInfo {

    @Schema(description = "sql的采样信息")
    private SqlExecutionDetailsAuditSample sqlExecutionDetailsAuditSample;

    @Schema(description = "Sql涉及的索引")
    private List<TableIndex> indexes;

    @Schema(description = "parallelsql的信息按svr_ip的汇总结果")
    private List<SqlPlanMonitorStatistics> sqlPlanMonitorStatistics;

    @Schema(description = "Sql 涉及的建表信息")
    private List<CreateTableInfo> createTableInfo;

    /**
     * Per-operator rows, kept alongside the per-server rollup above rather than derived from it
     * here.
     */
    @Schema(description = "算子详情")
    private List<SqlPlanMonitor> sqlPlanMonitor;
}
