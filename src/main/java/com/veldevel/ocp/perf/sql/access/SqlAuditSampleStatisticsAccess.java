package com.veldevel.ocp.perf.sql.access;

import com.veldevel.ocp.perf.sql.entity.SeriesCount;

import java.util.List;

public interface SqlAuditSampleStatisticsAccess {

    void deleteAll();

    /**
     * start and end bound the series; svrIp is the only filter besides clusterId.
     */
    List<SeriesCount> clusterSlowSqlTendency(Long clusterId, Long start, Long end, String svrIp);
}
