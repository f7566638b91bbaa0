/*
 * Batch-saves alarm aggregates; the unannotated List reaches the statement as list.
 */
package com.veldevel.ocp.perf.sql.monitordb.dao;

import com.veldevel.ocp.perf.sql.entity.SqlAlarmDataAggregateEntity;

import java.util.List;

public interface SqlAlarmDataAggregateDao {

    void batchSave(List<SqlAlarmDataAggregateEntity> data);
}
