/*
 * Holds one threshold per cluster, tenant and SQL alarm type, with Lombok generating accessors,
 * builder and both constructors, and Jackson mapping fields to capitalized keys.
 */
package com.veldevel.ocp.perf.sql.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
/**
 * 用来存储 OAS 租户的 SQL 告警类型的阈值
 */
public class OasSqlAlarmThresholdEntity {
    @JsonProperty("ObClusterId")
    public Long clusterId;

    @JsonProperty("ObTenantId")
    public Long tenantId;

    /**
     * The JSON key must keep the exact casing "ThresHold".
     */
    @JsonProperty("ThresHold")
    public Long threshold;

    @JsonProperty("SqlAlarmType")
    private String sqlAlarmType;
}
