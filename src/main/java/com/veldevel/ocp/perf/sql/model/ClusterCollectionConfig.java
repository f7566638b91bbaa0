/*
 * Lombok-generated mutable holder for one cluster's collection settings, built through the builder
 * or the all-args constructor. Every setting except obClusterId is a boxed type, so any of them
 * may be null, while obClusterId defaults to zero.
 */
package com.veldevel.ocp.perf.sql.model;

import java.time.OffsetDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@AllArgsConstructor
@Builder
@Data
public class ClusterCollectionConfig {

    private long obClusterId;
    private String obClusterName;
    private String disableCollectExpr;

    private String collectionName;
    private Long collectQueryTimeoutUs;
    private Long collectBatchCount;
    private Long reportIntervalUs;

    private Long reportBatchCount;
    private Long minCollectIntervalUs;
    private Long reportQueryTimeoutUs;

    private String minObVersion;
    private String maxObVersion;

    private OffsetDateTime updateTime;
    private Long collectElapsedThresholdUs;
}
