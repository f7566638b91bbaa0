/*
 * Holds the dimensions that group SQL performance statistics: day, cluster, tenant, server,
 * database, user and SQL id. Equality ignores case for day, cluster name and SQL id but compares
 * the numeric ids exactly, and the hash lowers those same strings to match. getSqlKey drops the
 * day to give the remaining dimensions as a nested SqlKey.
 */
package com.veldevel.ocp.perf.sql.entity;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.apache.commons.lang3.StringUtils;

@Data
@Schema(description = "SQL性能数据的维度组")
@Builder
public class SqlAuditStatKey {
    public String day;
    public Long obClusterId;
    public String clusterName;
    public Long obTenantId;
    public Long obServerId;
    public Long obDbId;
    public Long obUserId;
    public String sqlId;

    @Override
    public boolean equals(Object o) {
        // Only another SqlAuditStatKey can be equal; for example, day "ABC" matches "abc" when
        // every other field also matches.
        if (o instanceof SqlAuditStatKey other) {
            return day.equalsIgnoreCase(other.day)
                    && obClusterId.equals(other.obClusterId)
                    && clusterName.equalsIgnoreCase(other.clusterName)
                    && obDbId.equals(other.obDbId)
                    && obServerId.equals(other.obServerId)
                    && obTenantId.equals(other.obTenantId)
                    && obUserId.equals(other.obUserId)
                    && sqlId.equalsIgnoreCase(other.sqlId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The case-insensitive fields hash in lower case, so keys that are equal hash alike.
        return Objects.hash(StringUtils.lowerCase(day), obClusterId, StringUtils.lowerCase(clusterName), obTenantId,
                obServerId, obUserId, obDbId, obUserId, StringUtils.lowerCase(sqlId));
    }

    /**
     * Copies every dimension except day, so keys from different days for the same SQL yield equal
     * SqlKey values, which Lombok compares field by field with case-sensitive strings.
     */
    public SqlKey getSqlKey() {
        return new SqlKey(obClusterId, clusterName, obTenantId, obServerId, obDbId, obUserId, sqlId);
    }

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    @Builder
    public static class SqlKey {
        public Long obClusterId;
        public String clusterName;
        public Long obTenantId;
        public Long obServerId;
        public Long obDbId;
        public Long obUserId;
        public String sqlId;
    }
}
