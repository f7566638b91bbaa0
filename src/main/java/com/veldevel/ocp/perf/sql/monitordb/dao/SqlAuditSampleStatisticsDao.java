/*
 * MyBatis mapper that clears slow-SQL statistics and returns SeriesCount tendency rows for a
 * cluster. The Java names startTimeUs and endTimeUs reach the statement as startTime and endTime.
 */
package com.veldevel.ocp.perf.sql.monitordb.dao;

import com.veldevel.ocp.perf.sql.entity.SeriesCount;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SqlAuditSampleStatisticsDao {

    void deleteAll();

    List<SeriesCount> clusterSlowSqlTendency(
            @Param("startTime") Long startTimeUs,
            @Param("endTime") Long endTimeUs,
            @Param("obClusterId") Long obClusterId,
            @Param("clusterName") String clusterName);
}
