/*
 * Plain Lombok @Data bean whose generated getters, setters, equals and hashCode cover every field;
 * all numbers and the flag are boxed, so any of them may be null.
 */
package com.veldevel.ocp.perf.sql.entity;

import java.time.OffsetDateTime;

import lombok.Data;

/**
 * Collection settings shared by every cluster, keyed by collection name.
 */
@Data
public class ObGlobalCollectionConfigEntity {

    private String collectionName;

    private Boolean enableCollect;

    private Long collectQueryTimeoutUs;

    private Long collectBatchCount;

    private Long collectElapsedThresholdUs;

    private Long reportIntervalUs;

    private Long minCollectIntervalUs;

    private Long reportQueryTimeoutUs;

    private Long reportBatchCount;

    private String minObVersion;

    private String maxObVersion;

    private OffsetDateTime updateTime;
}
