/*
 * Holds one high-risk SQL record as a flat view, with Lombok supplying accessors, a builder and
 * constructors. from copies the identifying fields out of a stored diagnosis entity, converts its
 * begin time with TimeUtils.usToUtc and derives the statement type from the SQL text. It then
 * fills highRiskTypes by decoding the entity's bit mask through getHighRiskTypeList, or falls back
 * to the entity's text-based risk type.
 */
package com.veldevel.ocp.perf.sql.model;

import com.veldevel.ocp.common.sql.HighRiskSqlType;
import com.veldevel.ocp.common.sql.SqlAuditHighRiskType;
import com.veldevel.ocp.common.sql.SqlType;
import com.veldevel.ocp.common.time.TimeUtils;
import com.veldevel.ocp.perf.sql.entity.HighRiskSqlDiagnosisEntity;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class HighRiskSqlInfo {
    private Long obClusterId;
    private String clusterName;
    private Long obTenantId;
    private String tenantName;
    private Long dbId;
    private String dbName;
    private Long userId;
    private String userName;
    private String sqlId;
    private String sqlType;
    private String sqlTextShort;
    private List<String> highRiskTypes;
    private OffsetDateTime beginIntervalTime;
    private String clientIp;

    /**
     * Builds the view from a stored diagnosis row. sqlType is the type parsed from the SQL text,
     * not the entity's value.
     */
    public static HighRiskSqlInfo from(HighRiskSqlDiagnosisEntity entity) {
        HighRiskSqlInfo info = HighRiskSqlInfo.builder()
                .obClusterId(entity.getObClusterId())
                .clusterName(entity.getClusterName())
                .obTenantId(entity.getObTenantId())
                .tenantName(entity.getTenantName())
                .dbId(entity.getObDbId())
                .dbName(entity.getDbName())
                .userId(entity.getUserId())
                .userName(entity.getUserName())
                .sqlId(entity.getSqlId())
                .clientIp(entity.getClientIp())
                .beginIntervalTime(TimeUtils.usToUtc(entity.getBeginIntervalTime()))
                .sqlTextShort(entity.getSqlText())
                .sqlType(SqlType.quickParseSqlType(entity.getSqlText()).name())
                .build();
        // A non-null, nonzero mask wins. A null or zero mask falls back to the text-derived type,
        // so the list then holds exactly one element, which may itself be null.
        if (entity.getHighRiskType() != null && entity.getHighRiskType() != 0) {
            info.setHighRiskTypes(getHighRiskTypeList(entity.getHighRiskType()));
        } else {
            List<String> sqlTextHighRiskType = new ArrayList<>();
            sqlTextHighRiskType.add(entity.getSqlTextHighRiskType());
            info.setHighRiskTypes(sqlTextHighRiskType);
        }
        return info;
    }

    /**
     * Tests each of three audit flags independently, so several names can come back, always in
     * this fixed order, and a mask with none of these bits gives an empty list. Example: a mask
     * with the row-return and partition bits set yields [RETURN_TOO_MANY_ROWS_STMT,
     * INVOLVED_TOO_MANY_PARTITION_COUNTS_STMT]. A null argument fails on unboxing.
     */
    public static List<String> getHighRiskTypeList(Integer type) {
        List<String> list = new ArrayList<>();
        if ((type & SqlAuditHighRiskType.RETURN_TOO_MANY_ROWS.getValue()) != 0) {
            list.add(HighRiskSqlType.RETURN_TOO_MANY_ROWS_STMT.name());
        }
        if ((type & SqlAuditHighRiskType.AFFECT_TOO_MANY_ROWS.getValue()) != 0) {
            list.add(HighRiskSqlType.AFFECT_TOO_MANY_ROWS_STMT.name());
        }
        if ((type & SqlAuditHighRiskType.INVOLVED_TOO_MANY_PARTITIONS.getValue()) != 0) {
            list.add(HighRiskSqlType.INVOLVED_TOO_MANY_PARTITION_COUNTS_STMT.name());
        }
        return list;
    }
}
