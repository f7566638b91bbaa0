/*
 * Maps one row of the ob_hist_high_risk_sql table to a JPA entity identified by a seven-part
 * composite key: cluster id, cluster name, tenant id, database id, user id, SQL id and interval
 * start. Key repeats those id fields by name and type, which @IdClass needs so the persistence
 * provider can find and compare rows by those values. Lombok generates the entity's accessors,
 * equality, builder and constructors, while Key writes its equality by hand.
 */
package com.veldevel.ocp.perf.sql.entity;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.Table;

import java.io.Serializable;
import java.time.OffsetDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
@IdClass(HighRiskSqlStatEntity.Key.class)
@Entity
@Table(name = "ob_hist_high_risk_sql")
public class HighRiskSqlStatEntity {

    @Id
    @Column(name = "ob_cluster_id")
    private Long obClusterId;

    @Id
    @Column(name = "cluster_name")
    private String clusterName;

    @Id
    @Column(name = "ob_tenant_id")
    private Long obTenantId;

    @Id
    @Column(name = "ob_db_id")
    private Long obDbId;

    @Id
    @Column(name = "user_id")
    private Long userId;

    @Id
    @Column(name = "sql_id")
    private String sqlId;

    /**
     * clientIp is outside the key, so two records that differ only in client IP or risk type map
     * to the same row.
     */
    @Column(name = "client_ip")
    private String clientIp;

    @Column(name = "high_risk_type")
    private Integer highRiskType;

    /**
     * The interval start is part of the key, so each SQL gets one row per interval start for a
     * given cluster, tenant, database and user.
     */
    @Id
    @Column(name = "begin_interval_time")
    private Long beginIntervalTime;

    /**
     * The interval end is not in the key; it is a plain attribute of the row chosen by the start.
     */
    @Column(name = "end_interval_time")
    private Long endIntervalTime;

    @Column(name = "inner_sql_count")
    private Integer innerSqlCount;

    /**
     * With insertable and updatable false, JPA leaves these columns out of INSERT and UPDATE
     * statements. Values set on the entity are never written and are only read back from the row.
     */
    @Column(name = "create_time", columnDefinition = "DATETIME", insertable = false,
            updatable = false)
    private OffsetDateTime createTime;
    @Column(name = "update_time", columnDefinition = "DATETIME", insertable = false,
            updatable = false)
    private OffsetDateTime updateTime;

    /**
     * Composite primary key of the high risk SQL statistics.
     */
    public static final class Key implements Serializable {
        /**
         * A fixed serialVersionUID stops Java serialization from deriving the version from the
         * class shape.
         */
        private static final long serialVersionUID = -1599367523959403394L;

        /**
         * The key fields are public and also have Lombok accessors, and equals, hashCode and
         * toString all read them through the getters.
         */
        @Getter
        @Setter
        public Long obClusterId;
        @Getter
        @Setter
        public String clusterName;
        @Getter
        @Setter
        public Long obTenantId;
        @Getter
        @Setter
        public Long beginIntervalTime;

        @Getter
        @Setter
        public Long obDbId;

        @Getter
        @Setter
        public Long userId;

        @Getter
        @Setter
        public String sqlId;

        /**
         * Two keys are equal only when all seven fields match, and a null field matches only null.
         * For example, two keys whose fields are all null are equal.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Key)) {
                return false;
            }
            final Key other = (Key) o;
            final Object this$obClusterId = this.getObClusterId();
            final Object other$obClusterId = other.getObClusterId();
            if ((this$obClusterId == null) ? (other$obClusterId != null)
                    : !this$obClusterId.equals(other$obClusterId)) {
                return false;
            }
            final Object this$obTenantId = this.getObTenantId();
            final Object other$obTenantId = other.getObTenantId();
            if ((this$obTenantId == null) ? (other$obTenantId != null)
                    : !this$obTenantId.equals(other$obTenantId)) {
                return false;
            }
            final Object this$beginIntervalTime = this.getBeginIntervalTime();
            final Object other$beginIntervalTime = other.getBeginIntervalTime();
            if ((this$beginIntervalTime == null) ? (other$beginIntervalTime != null)
                    : !this$beginIntervalTime.equals(other$beginIntervalTime)) {
                return false;
            }
            final Object this$clusterName = this.getClusterName();
            final Object other$clusterName = other.getClusterName();
            if ((this$clusterName == null) ? (other$clusterName != null)
                    : !this$clusterName.equals(other$clusterName)) {
                return false;
            }
            final Object this$obDbId = this.getObDbId();
            final Object other$obDbId = other.getObDbId();
            if ((this$obDbId == null) ? (other$obDbId != null)
                    : !this$obDbId.equals(other$obDbId)) {
                return false;
            }
            final Object this$userId = this.getUserId();
            final Object other$userId = other.getUserId();
            if ((this$userId == null) ? (other$userId != null) : !this$userId.equals(other$userId)) {
                return false;
            }
            final Object this$sqlId = this.getSqlId();
            final Object other$sqlId = other.getSqlId();
            if ((this$sqlId == null) ? (other$sqlId != null) : !this$sqlId.equals(other$sqlId)) {
                return false;
            }
            return true;
        }

        /**
         * Equal keys get equal hashes because this reads the same seven fields as equals. Each
         * step multiplies by 59 and adds the field hash, or 43 for null. Starting from 1, a null
         * obClusterId gives 102, while obClusterId 5 gives 64. The int arithmetic wraps on
         * overflow.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $obClusterId = this.getObClusterId();
            result = result * PRIME + (($obClusterId == null) ? 43 : $obClusterId.hashCode());
            final Object $obTenantId = this.getObTenantId();
            result = result * PRIME + (($obTenantId == null) ? 43 : $obTenantId.hashCode());
            final Object $beginIntervalTime = this.getBeginIntervalTime();
            result = result * PRIME
                    + (($beginIntervalTime == null) ? 43 : $beginIntervalTime.hashCode());
            final Object $clusterName = this.getClusterName();
            result = result * PRIME + (($clusterName == null) ? 43 : $clusterName.hashCode());
            final Object $obDbId = this.getObDbId();
            result = result * PRIME + (($obDbId == null) ? 43 : $obDbId.hashCode());
            final Object $userId = this.getUserId();
            result = result * PRIME + (($userId == null) ? 43 : $userId.hashCode());
            final Object $sqlId = this.getSqlId();
            result = result * PRIME + (($sqlId == null) ? 43 : $sqlId.hashCode());
            return result;
        }

        /**
         * Null fields print as "null", and the fields appear in declaration order rather than the
         * order equals checks them.
         */
        @Override
        public String toString() {
            return "HighRiskSqlStatEntity.Key(obClusterId=" + this.getObClusterId()
                    + ", clusterName=" + this.getClusterName() + ", obTenantId="
                    + this.getObTenantId() + ", beginIntervalTime=" + this.getBeginIntervalTime()
                    + ", " + "obDbId=" + this.getObDbId() + ", userId=" + this.getUserId()
                    + ", sqlId=" + this.getSqlId() + ")";
        }
    }

}
