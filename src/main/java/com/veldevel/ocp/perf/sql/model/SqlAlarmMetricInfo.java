/*
 * Carries a count keyed by cluster, tenant, SQL type and start time; Lombok generates accessors, a
 * builder and both constructors.
 */
package com.veldevel.ocp.perf.sql.model;

import java.time.OffsetDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SqlAlarmMetricInfo {
    public Long clusterId;
    public Long tenantId;
    public OffsetDateTime startTime;
    public String sqlType;
    public Long count;
}
