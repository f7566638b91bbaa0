/*
 * Carries one dynamic SQL record, keyed by cluster, tenant, database, statement and SQL id plus
 * its collect time, with Lombok generating accessors, builder and both constructors.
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
public class DynamicSqlEntity {

    /**
     * JSON keys are PascalCase through JsonProperty, so serialized names differ from the Java
     * field names.
     */
    @JsonProperty("ObClusterId")
    public Long obClusterId;
    @JsonProperty("ClusterName")
    public String clusterName;

    @JsonProperty("ObTenantId")
    public Long obTenantId;
    @JsonProperty("ObDbId")
    public Long obDbId;
    @JsonProperty("DbName")
    public String dbName;

    @JsonProperty("StatementId")
    public String statementId;

    /**
     * The sql id.
     */
    @JsonProperty("SqlId")
    public String sqlId;

    /**
     * The collection time of the dynamic sql
     */
    @JsonProperty("CollectTimeUs")
    public Long collectTimeUs;

}
