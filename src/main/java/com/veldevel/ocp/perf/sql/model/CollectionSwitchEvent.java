/*
 * Holds the monitoring collection on/off state, its change time and one flag per collection kind;
 * Lombok supplies accessors, an all-fields constructor and a builder.
 */
package com.veldevel.ocp.perf.sql.model;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.OffsetDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@AllArgsConstructor
@Builder
@Schema(description = "监控采集的开关状态")
public class CollectionSwitchEvent {

    @Schema(description = "采集是否处于开启状态下", example = "true")
    private boolean switchOn;

    @Schema(description = "修改时间", example = "2007-12-03T10:15:30+01:00")
    private OffsetDateTime updateTime;

    /**
     * The per-kind flags are independent fields; nothing here ties them to switchOn.
     */
    private boolean sqlplanCollectSwitchOn;

    private boolean sqlTransactionCollectSwitchOn;

    private boolean sqlPlanMonitorCollectSwitchOn;

    private boolean sessionEventCollectSwitchOn;

    private boolean slowSqlCollectSwitchOn;
}
