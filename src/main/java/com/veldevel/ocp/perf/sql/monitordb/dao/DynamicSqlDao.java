/*
 * MyBatis mapper for dynamic SQL records that adds a batch write and two lookups of SQL IDs by
 * statement ID to what DynamicSqlAccess declares. Each @Param name is the key the mapped statement
 * uses to read that argument.
 */
package com.veldevel.ocp.perf.sql.monitordb.dao;

import com.veldevel.ocp.perf.sql.access.DynamicSqlAccess;
import com.veldevel.ocp.perf.sql.entity.DynamicSqlEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface DynamicSqlDao extends DynamicSqlAccess {

    void batchReplaceInto(@Param("entities") List<DynamicSqlEntity> entities);

    List<String> listSqlIdByStatementId(@Param("obClusterId") Long obClusterId,
            @Param("clusterName") String clusterName, @Param("obTenantId") Long obTenantId,
            @Param("dbName") String dbName, @Param("statementId") String statementId,
            @Param("startTimeUs") Long startTimeUs, @Param("endTimeUs") Long endTimeUs);

    /**
     * Takes the same seven arguments in the same order as listSqlIdByStatementId but returns one
     * String. MyBatis therefore yields null when no row matches and throws when the statement
     * returns more than one.
     */
    String getAnySqlIdByStatementId(@Param("obClusterId") Long obClusterId, @Param("clusterName") String clusterName,
            @Param("obTenantId") Long obTenantId, @Param("dbName") String dbName,
            @Param("statementId") String statementId, @Param("startTimeUs") Long startTimeUs,
            @Param("endTimeUs") Long endTimeUs);
}
