/*
 * Holds a cluster, a microsecond time window, an affected-rows threshold and a row limit for a
 * query, built through the Lombok builder.
 */
package com.veldevel.ocp.perf.sql.param;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class QueryTopAffectedRowsParam {

    private Long obClusterId;
    private String clusterName;
    private Long startTimeUS;
    private Long endTimeUS;
    private Long affectedRowsThreshold;
    private Integer limit;

}
