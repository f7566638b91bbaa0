/*
 * Holds one cluster's collection settings: timeouts, batch counts, intervals, version bounds and a
 * disable expression. Lombok supplies accessors, builder and constructors.
 */
package com.veldevel.ocp.perf.sql.entity;

import com.veldevel.ocp.common.util.StringUtils;

import java.time.OffsetDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ObClusterCollectionConfigEntity {

    /**
     * Primitive long, so a builder or no-args instance without it gets 0, while the Long fields
     * stay null.
     */
    private long obClusterId;

    private String obClusterName;

    private String disableCollectExpr;

    private String collectionName;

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

    /**
     * Any non-empty disableCollectExpr turns collection off. The expression is only tested for
     * emptiness here and is never evaluated.
     */
    public boolean isEnableCollection() {
        return StringUtils.isEmpty(disableCollectExpr);
    }

}
