/*
 * Maps one high-risk SQL diagnosis record to JSON under capitalized property names, with Lombok
 * generating accessors, builder, constructors, field-wise equality and string form;
 * getUniqueSqlKey reduces a record to the fields naming one statement.
 */
package com.veldevel.ocp.perf.sql.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Builder
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode
@ToString
public class HighRiskSqlDiagnosisEntity {
    /**
     * Renaming a Java field keeps the JSON shape; changing an annotation value changes it.
     */
    @JsonProperty("ObClusterId")
    private Long obClusterId;

    @JsonProperty("ClusterName")
    private String clusterName;

    @JsonProperty("ObTenantId")
    private Long obTenantId;

    @JsonProperty("TenantName")
    private String tenantName;

    @JsonProperty("ObDbId")
    private Long obDbId;

    @JsonProperty("DbName")
    private String dbName;

    @JsonProperty("UserId")
    private Long userId;

    @JsonProperty("UserName")
    private String userName;

    @JsonProperty("SqlId")
    private String sqlId;

    @JsonProperty("SqlText")
    private String sqlText;

    @JsonProperty("SqlType")
    private String sqlType;

    @JsonProperty("HighRiskType")
    private Integer highRiskType;

    @JsonProperty("SqlTextHighRiskType")
    private String sqlTextHighRiskType;

    @JsonProperty("ClientIp")
    private String clientIp;

    @JsonProperty("BeginIntervalTime")
    private Long beginIntervalTime;

    /**
     * Leaves out tenant and database names, user, SQL text, client IP and time, so records
     * differing only in those give equal keys.
     */
    public UniqueSqlKey getUniqueSqlKey() {
        return UniqueSqlKey.builder()
                .obClusterId(obClusterId)
                .clusterName(clusterName)
                .obTenantId(obTenantId)
                .obDbId(obDbId)
                .sqlId(sqlId)
                .build();
    }

    @Getter
    @Setter
    @AllArgsConstructor
    @NoArgsConstructor
    @EqualsAndHashCode
    @ToString
    @Builder
    public static class UniqueSqlKey {
        /**
         * Equality and hashing cover all five fields, so the same obClusterId with another
         * clusterName yields a distinct key.
         */
        public Long obClusterId;
        public String clusterName;
        public Long obTenantId;
        public Long obDbId;
        public String sqlId;
    }
}
