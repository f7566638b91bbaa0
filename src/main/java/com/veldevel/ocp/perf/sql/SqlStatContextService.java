/*
 * Declares lookups that resolve cluster, tenant and database ids, names and table schemas for SQL
 * statistics. It also builds the SqlStatDataContext that SqlTextService methods take as input.
 */
package com.veldevel.ocp.perf.sql;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObTenantEntity;
import com.veldevel.ocp.perf.sql.model.TableSchema;

import jakarta.annotation.Nullable;

import java.util.Map;

public interface SqlStatContextService {

    Long getObDatabaseId(Long obClusterId, Long obTenantId, String databaseName);

    Long getClusterId(Long clusterId, String svrIp);

    ObTenantEntity getObTenantEntity(Long clusterId, String svrIp, Long tenantId);

    /**
     * Only the database id is marked Nullable, so callers may build a context without naming a
     * database.
     */
    SqlStatDataContext getContext(Long clusterId, Long tenantId, @Nullable Long databaseId);

    /**
     * Takes the address as a primitive long, so no null address can be passed.
     */
    Map<String, Long> serverAddressToObId(long address);

    String getDatabaseName(Long clusterId, String svrIp, Long obTenantId, Long obDatabaseId);

    Long getObDatabaseIdFromOb(Long clusterId, Long tenantId, String databaseName);

    TableSchema getTableSchema(Long tenantId, Long clusterId, String tableName, String dbName);
}
