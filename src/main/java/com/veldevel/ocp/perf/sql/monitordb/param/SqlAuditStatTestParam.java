/*
 * Carries filter and paging inputs for SQL audit statistics queries: snapshot and time bounds,
 * cluster and tenant identifiers, a sort key and a row limit.
 */
package com.veldevel.ocp.perf.sql.monitordb.param;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class SqlAuditStatTestParam {

    public Long startSnapshotId;
    public Long endSnapshotId;
    public Long startTimeUs;
    public Long endTimeUs;
    public Long clusterId;
    public Long obClusterId;
    public String clusterName;
    public Long obTenantId;
    public String orderBy;
    public Integer limit;
}
