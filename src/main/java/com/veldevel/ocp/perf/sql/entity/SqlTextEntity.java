/*
 * Maps one row of ob_hist_sqltext through JPA, with five @Id fields forming a composite key that
 * the nested Key class mirrors. Lombok supplies the builder, both constructors and the accessors;
 * sqlText is the only column outside the key.
 */
package com.veldevel.ocp.perf.sql.entity;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.Table;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Text of one SQL, keyed by cluster, tenant, database and SQL id.
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
@IdClass(SqlTextEntity.Key.class)
@Entity
@Table(name = "ob_hist_sqltext")
public class SqlTextEntity {

    @Id
    @Column(name = "ob_cluster_id")
    public Long obClusterId;

    @Id
    @Column(name = "cluster_name")
    public String clusterName;

    @Id
    @Column(name = "ob_tenant_id")
    public Long obTenantId;

    @Id
    @Column(name = "ob_db_id")
    public Long obDbId;

    @Id
    @Column(name = "sql_id")
    public String sqlId;

    @Column(name = "sql_text")
    public String sqlText;

    /**
     * Composite primary key of the SQL text.
     */
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static final class Key implements Serializable {
        private static final long serialVersionUID = 1L;

        public Long obClusterId;
        public String clusterName;
        public Long obTenantId;
        public Long obDbId;
        public String sqlId;
    }
}
