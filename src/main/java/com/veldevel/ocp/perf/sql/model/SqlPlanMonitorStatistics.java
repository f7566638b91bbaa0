/*
 * Carries a per-server summary of monitored operator execution: the earliest and latest refresh
 * time seen on one server, plus the name and time of its slowest operator.
 */
package com.veldevel.ocp.perf.sql.model;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.OffsetDateTime;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok supplies accessors, equals and hashCode, and an all-field constructor whose arguments
 * follow field declaration order.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class SqlPlanMonitorStatistics {

    @Schema(description = "算子执行的svr_ip")
    private String svrIp;

    @Schema(description = "该svr_ip上所有算子执行的最早时间")
    private OffsetDateTime firstRefreshTime;

    @Schema(description = "该svr_ip上所有算子执行的最晚时间")
    private OffsetDateTime lastRefreshTime;

    @Schema(description = "耗时最长算子名称")
    private String longestOperationTimeName;

    @Schema(description = "耗时最长算子时间")
    private Long longestOperationTimeUs;

}
