/*
 * Holds one row of SQL audit statistics, identified by cluster, tenant, database, user and SQL id
 * over a begin/end interval, read and written as JSON by Jackson, with Lombok generating
 * accessors, constructors and a builder.
 */
package com.veldevel.ocp.perf.sql.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-args constructor takes fields in declaration order, so reordering fields changes its
 * parameter order for every positional caller.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class SqlAuditRawStatForHighRiskSqlEntity {

    /**
     * Jackson maps each field to its capitalized key on both reading and writing, and the boxed
     * types let a key absent from the JSON stay null.
     */
    @JsonProperty("ObClusterId")
    public Long obClusterId;

    @JsonProperty("ClusterName")
    public String clusterName;

    @JsonProperty("ObTenantId")
    public Long obTenantId;

    @JsonProperty("ObDbId")
    public Long obDbId;

    @JsonProperty("UserId")
    public Long userId;

    @JsonProperty("SqlId")
    public String sqlId;

    @JsonProperty("BeginIntervalTime")
    public Long beginIntervalTime;

    @JsonProperty("EndIntervalTime")
    public Long endIntervalTime;

    @JsonProperty("MaxReturnRows")
    public Integer maxReturnRows;

    @JsonProperty("UserClientIpOfMaxReturnRows")
    public String userClientIpOfMaxReturnRows;

    @JsonProperty("MaxAffectedRows")
    public Integer maxAffectedRows;

    @JsonProperty("UserClientIpOfMaxAffectedRows")
    public String userClientIpOfMaxAffectedRows;

    @JsonProperty("MaxPartitionCount")
    public Integer maxPartitionCount;

    @JsonProperty("UserClientIpOfMaxPartitionCount")
    public String userClientIpOfMaxPartitionCount;

    @JsonProperty("InnerSqlCount")
    public Integer innerSqlCount;
}
