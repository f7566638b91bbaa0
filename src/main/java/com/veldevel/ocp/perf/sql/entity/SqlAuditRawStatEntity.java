/*
 * Holds one raw SQL audit statistics row, with fields mapped by Jackson to capitalised JSON names,
 * plus inherited base fields such as batchTime. Getters build value-type keys from subsets of
 * those fields for grouping rows by SQL, by batch, by server and user, or by time window. Each
 * nested key class gets field-wise equals and hashCode from Lombok's @Data, so it can serve as a
 * map or set key.
 */
package com.veldevel.ocp.perf.sql.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.veldevel.ocp.common.time.Interval;

import jakarta.persistence.Transient;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class SqlAuditRawStatEntity extends SqlAuditStatBaseEntity {

    @JsonProperty("Level")
    public Integer level;

    @JsonProperty("StartTimeUs")
    public Long startTimeUs;
    @JsonProperty("EndTimeUs")
    public Long endTimeUs;

    @JsonProperty("ObClusterId")
    public Long obClusterId;

    @JsonProperty("ClusterName")
    public String clusterName;

    @JsonProperty("ObTenantId")
    public Long obTenantId;

    @JsonProperty("ObServerId")
    public Long obServerId;

    @JsonProperty("ObDbId")
    public Long obDbId;

    @JsonProperty("ObUserId")
    public Long obUserId;

    @JsonProperty("SqlId")
    public String sqlId;

    @JsonProperty("UserName")
    public String userName;

    @JsonProperty("DbName")
    public String dbName;

    @Transient
    private volatile Interval interval;

    private SqlAuditKey key;

    /**
     * Builds the interval from the microsecond bounds on first call and returns the cached value
     * after that, so later changes to startTimeUs or endTimeUs are not reflected.
     */
    public Interval safeGetInterval() {
        if (interval == null) {
            interval = Interval.ofEpochMicro(startTimeUs, endTimeUs);
        }
        return interval;
    }

    /**
     * Collects the cluster, tenant, database and SQL id; obUserId is never set, so it stays null.
     */
    public SqlAuditKey getSqlAuditKey() {
        SqlAuditKey key = SqlAuditKey.builder()
                .obClusterId(obClusterId)
                .clusterName(clusterName)
                .obTenantId(obTenantId)
                .obDbId(obDbId)
                .sqlId(sqlId)
                .build();
        // Comparing the Long to 1 unboxes it, so a null tenant id throws NullPointerException; the
        // shift below unboxes obDbId the same way.
        if (obTenantId == 1) {
            // for the sys tenant, drop the high bits of the db id so it matches the plain db id
            key.setObDbId(obDbId << 24 >> 24);
        }

        return key;
    }

    /**
     * Uses the same fields as the audit key, but without the sys-tenant adjustment, so obDbId is
     * kept whole.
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

    /**
     * Adds the inherited batchTime so that the same SQL from different batches produces different
     * keys.
     */
    public BatchTimeSqlKey getBatchTimeKey() {
        return BatchTimeSqlKey.builder()
                .obClusterId(obClusterId)
                .clusterName(clusterName)
                .obTenantId(obTenantId)
                .obDbId(obDbId)
                .sqlId(sqlId)
                .batchTime(batchTime)
                .build();
    }

    @JsonIgnore
    public SqlKey getSqlKey() {
        // Unlike the other SQL keys, this one also carries obServerId and obUserId, so rows from
        // different servers or users get different keys.
        return SqlKey.builder()
                .obClusterId(obClusterId)
                .clusterName(clusterName)
                .obTenantId(obTenantId)
                .obServerId(obServerId)
                .obUserId(obUserId)
                .obDbId(obDbId)
                .sqlId(sqlId)
                .build();
    }

    @JsonIgnore
    public TimeKey getTimeKey() {
        return TimeKey.builder()
                .startTimeUs(startTimeUs)
                .endTimeUs(endTimeUs)
                .build();
    }

    @Data
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class UniqueSqlKey {

        public Long obClusterId;
        public String clusterName;
        public Long obTenantId;
        public Long obDbId;
        public Long obUserId;
        public String sqlId;

    }

    @Data
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class BatchTimeSqlKey {

        public Long obClusterId;
        public String clusterName;
        public Long obTenantId;
        public Long obDbId;
        public Long obUserId;
        public String sqlId;
        public Long batchTime;

    }

    @Data
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class SqlAuditKey {

        public Long obClusterId;
        public String clusterName;
        public Long obTenantId;
        public Long obDbId;
        public Long obUserId;
        public String sqlId;

    }

    @Data
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class SqlKey {

        public Long obClusterId;
        public String clusterName;
        public Long obTenantId;
        public Long obServerId;
        public Long obDbId;
        public Long obUserId;
        public String sqlId;
    }

    /**
     * Groups rows by their exact start and end microsecond bounds.
     */
    @Data
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class TimeKey {

        public Long startTimeUs;
        public Long endTimeUs;

    }

}
