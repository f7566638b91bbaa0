/*
 * Holds one row of SQL plan monitoring data for a single plan operator: where it ran, its place in
 * the plan, estimated versus output rows, rescans, refresh time window and cost. Swagger @Schema
 * annotations describe each field for API documentation.
 */
package com.veldevel.ocp.perf.sql.model;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.OffsetDateTime;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so adding a
 * field changes equality too.
 */
@Data
public class SqlPlanMonitor {
    @Schema(description = "算子执行的svr_ip")
    private String svrIp;
    @Schema(description = "算子执行的svr_port")
    private String svrPort;
    @Schema(description = "算子名称")
    private String planOperation;
    @Schema(description = "操作目标的名称(当前为表名)")
    private String objectName;
    /**
     * The numeric fields are boxed Long, so they can be null when a value is absent, and callers
     * must check before unboxing.
     */
    @Schema(description = "算子ID")
    private Long planLineId;
    @Schema(description = "算子运行的线程ID")
    private Long processId;
    @Schema(description = "算子在计划树中的深度")
    private Long planDepth;
    @Schema(description =  "算子估行")
    private Long predictRows;
    @Schema(description =  "算子吐行")
    private Long outPutRows;
    @Schema(description =  "算子rescan次数")
    private Long rescanCount;
    /**
     * Both refresh times carry a zone offset.
     */
    @Schema(description =  "算子执行开始时间")
    private OffsetDateTime firstRefreshTime;
    @Schema(description =  "算子执行结束时间")
    private OffsetDateTime lastRefreshTime;
    @Schema(description =  "执行吐行时间线 单位：微秒")
    private Long refreshTimeUs;
    @Schema(description =  "算子执行的其他信息")
    private String otherStat;
    @Schema(description =  "算子执行代价")
    private Long cost;
}
