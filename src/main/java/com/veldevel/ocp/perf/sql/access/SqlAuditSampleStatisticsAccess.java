package com.veldevel.ocp.perf.sql.access;

import com.veldevel.ocp.perf.sql.entity.SeriesCount;

import java.util.List;

public interface SqlAuditSampleStatisticsAccess {

    void deleteAll();

    /**
     * startTimeUs and endTimeUs bound the series; clusterName is the only filter besides obClusterId.
     */
    List<SeriesCount> clusterSlowSqlTendency(Long startTimeUs, Long endTimeUs, Long obClusterId, String clusterName);
}
