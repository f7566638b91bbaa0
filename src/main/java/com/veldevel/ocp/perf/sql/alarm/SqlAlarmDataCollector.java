/*
 * Declares one operation that returns SQL alarm aggregate entities for a given alarm time, offset
 * and interval.
 */
package com.veldevel.ocp.perf.sql.alarm;

import com.veldevel.ocp.common.time.Interval;
import com.veldevel.ocp.perf.sql.entity.SqlAlarmDataAggregateEntity;

import java.util.List;

public interface SqlAlarmDataCollector {

    List<SqlAlarmDataAggregateEntity> collect(Long alarmTimeUs, Long severityBehindUs,
            Interval alarmInterval);

}
