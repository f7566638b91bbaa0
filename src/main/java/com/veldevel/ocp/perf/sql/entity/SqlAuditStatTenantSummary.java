/*
 * Holds summed SQL totals: executions, affected rows, disk and logical reads, and elapsed and wait
 * times in microseconds.
 */
package com.veldevel.ocp.perf.sql.entity;

import lombok.Data;

@Data
public class SqlAuditStatTenantSummary {
    public Long totalExecutions;
    public Long totalElapsedTimeUs;
    public Long totalNetWaitTimeUs;
    public Long totalAffectedRows;
    public Long totalUserIoWaitTimeUs;
    public Long totalDiskReads;
    public Long totalLogicalReads;
}
