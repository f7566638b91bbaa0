package com.veldevel.ocp.perf.sql.entity;

import lombok.Data;

/**
 * Slow SQL count of one tenant.
 */
@Data
public class TenantSlowSqlStatEntity {
    public Long obClusterId;
    public String clusterName;
    public Long obTenantId;
    public Long slowSqlCount;
}
