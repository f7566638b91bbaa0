/*
 * Contract for cluster- and tenant-level SQL statistics over a time range, with optional flags
 * limiting results to user SQL or to anomalous SQL.
 */
package com.veldevel.ocp.perf.sql;

import com.veldevel.ocp.perf.sql.model.ObClusterStat;
import com.veldevel.ocp.perf.sql.model.ObTenantStat;

import java.time.OffsetDateTime;
import java.util.List;

public interface SimpleStatService {

    /**
     * Shortcut over getClusterStat with the same range and flags and a null cluster id list; how
     * null is handled depends on the implementation of getClusterStat.
     */
    default List<ObClusterStat> getAllClusterStat(OffsetDateTime startTime, OffsetDateTime endTime,
            Boolean onlyUserSql, Boolean onlyAnomalySql) {
        return getClusterStat(startTime, endTime, onlyUserSql, onlyAnomalySql, null);
    }

    List<ObClusterStat> getClusterStat(OffsetDateTime startTime, OffsetDateTime endTime, Boolean onlyUserSql,
            Boolean onlyAnomalySql, List<Long> clusterIds);

    List<ObTenantStat> getTenantStat(OffsetDateTime startTime, OffsetDateTime endTime, Long clusterId,
            Boolean onlyUserSql, Boolean onlyAnomalySql);
}
