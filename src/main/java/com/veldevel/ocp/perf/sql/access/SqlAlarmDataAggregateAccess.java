/*
 * Saves aggregated SQL alarm data in batches and reads it back filtered by cluster, alarm type,
 * time range, name and a list of tenant ids.
 */
package com.veldevel.ocp.perf.sql.access;

import com.veldevel.ocp.perf.sql.entity.SqlAlarmDataAggregateEntity;

import java.util.List;

public interface SqlAlarmDataAggregateAccess {

    void batchSave(List<SqlAlarmDataAggregateEntity> entities);

    List<SqlAlarmDataAggregateEntity> query(Long clusterId, String alarmType, Long startTimeUs, Long endTimeUs,
            String name, List<Long> tenantIds);
}
