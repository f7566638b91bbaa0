/*
 * Wraps the list of time intervals during which collection is switched off; Lombok generates
 * accessors.
 */
package com.veldevel.ocp.perf.sql.model;

import com.veldevel.ocp.common.time.Interval;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

import lombok.Data;

@Data
@Schema(description = "关闭采集的时间间隔")
public class CollectionSwitchOffInterval {
    private List<Interval> offIntervalList;
}
