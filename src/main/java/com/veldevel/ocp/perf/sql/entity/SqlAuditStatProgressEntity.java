/*
 * Pairs a cluster and server with an end time in microseconds.
 */
package com.veldevel.ocp.perf.sql.entity;

import lombok.Data;

@Data
public class SqlAuditStatProgressEntity {
    public Long obClusterId;
    public String clusterName;
    public Long obServerId;
    public Long endTimeUs;
}
