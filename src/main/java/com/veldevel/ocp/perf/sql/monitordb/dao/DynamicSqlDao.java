package com.veldevel.ocp.perf.sql.monitordb.dao;

import com.veldevel.ocp.perf.sql.access.DynamicSqlAccess;
import com.veldevel.ocp.perf.sql.entity.DynamicSqlEntity;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.ListUtils;
import org.apache.ibatis.annotations.Param;

public interface DynamicSqlDao extends DynamicSqlAccess {

    /**
     * Splits entities into chunks of at most batchSize and writes each chunk in its own call. For
     * example, 250 entities with batchSize 100 give calls of 100, 100 and 50.
     */
    default void batchReplaceInto(List<DynamicSqlEntity> entities, int batchSize) {

        // Null or empty input returns before any database call. A batchSize of zero or less makes
        // ListUtils.partition throw IllegalArgumentException.
        if (CollectionUtils.isEmpty(entities)) {

            return;
        }
        ListUtils.partition(entities, batchSize).forEach(this::batchReplaceInto);
    }

    void batchReplaceInto(@Param("entities") List<DynamicSqlEntity> entities);

    List<String> listSqlIdByStatementId(@Param("obClusterId") Long obClusterId,
            @Param("clusterName") String clusterName, @Param("obTenantId") Long obTenantId,
            @Param("dbName") String dbName, @Param("statementId") String statementId,
            @Param("startTimeUs") Long startTimeUs, @Param("endTimeUs") Long endTimeUs);

    String getAnySqlIdByStatementId(@Param("obClusterId") Long obClusterId, @Param("clusterName") String clusterName,
            @Param("obTenantId") Long obTenantId, @Param("dbName") String dbName,
            @Param("statementId") String statementId, @Param("startTimeUs") Long startTimeUs,
            @Param("endTimeUs") Long endTimeUs);
}
