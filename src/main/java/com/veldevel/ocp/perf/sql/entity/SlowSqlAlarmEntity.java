/*
 * Carries one slow-SQL alarm row, with averaged counts, microsecond times and inherited audit
 * stats, and derives a five-field key that groups rows for the same SQL.
 */
package com.veldevel.ocp.perf.sql.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@EqualsAndHashCode(callSuper = true)
public class SlowSqlAlarmEntity extends SqlAuditStatBaseEntity {

    public Long startTimeUs;
    public Long endTimeUs;
    public Long obClusterId;
    public String clusterName;
    public Long obTenantId;
    public Long obServerId;
    public Long obDbId;
    public Long obUserId;

    public String sqlId;
    public String tenantName;
    public String dbName;
    public String userName;
    public String querySql;

    public Long avgAffectedRows;
    public Long avgReturnRows;
    public Long avgTotalWaitTimeUs;
    public Long avgElapsedTimeUs;

    public Long id;

    /**
     * Ignored in JSON. Server, user and time fields are left out, so rows that differ only there
     * share a key.
     */
    @JsonIgnore
    public SqlKey getSqlKey() {
        return SqlKey.builder()
                .obClusterId(obClusterId)
                .clusterName(clusterName)
                .obTenantId(obTenantId)
                .obDbId(obDbId)
                .sqlId(sqlId)
                .build();
    }

    /**
     * Value equality over all five fields lets equal keys match in maps or sets.
     */
    @Data
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class SqlKey {

        public Long obClusterId;
        public String clusterName;
        public Long obTenantId;
        public Long obDbId;
        public String sqlId;

    }

}
