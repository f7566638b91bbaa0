/*
 * Writes dynamic SQL entities in chunks through the single-list batchReplaceInto, and looks up SQL
 * ids for a statement id within a time range.
 */
package com.veldevel.ocp.perf.sql.access;

import com.veldevel.ocp.perf.sql.entity.DynamicSqlEntity;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.ListUtils;

public interface DynamicSqlAccess {

    default void batchReplaceInto(List<DynamicSqlEntity> entities, int batchSize) {
        if (CollectionUtils.isEmpty(entities)) {
            return;
        }
        // 250 entities with batchSize 100 become three calls with 100, 100 and 50 entities; a
        // batchSize below 1 makes partition throw.
        ListUtils.partition(entities, batchSize).forEach(this::batchReplaceInto);
    }

    void batchReplaceInto(List<DynamicSqlEntity> entities);

    List<String> listSqlIdByStatementId(Long obClusterId, String clusterName, Long obTenantId, String dbName,
            String statementId, Long startTimeUs, Long endTimeUs);

    String getAnySqlIdByStatementId(Long obClusterId, String clusterName, Long obTenantId, String dbName,
            String statementId, Long startTimeUs, Long endTimeUs);
}
