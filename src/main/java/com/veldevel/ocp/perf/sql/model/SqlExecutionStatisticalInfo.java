/*
 * Holds aggregated execution statistics for one SQL ID. Because the all-arguments constructor is
 * package-private, code outside this package creates instances through the generated builder. The
 * fields are also public, so they can be read or written directly as well as through the generated
 * accessors.
 */
package com.veldevel.ocp.perf.sql.model;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.OffsetDateTime;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
@ToString
@EqualsAndHashCode
public class SqlExecutionStatisticalInfo {

    /**
     * Every field is a boxed type, so anything the builder never sets stays null and readers must
     * allow for that.
     */
    @Schema(description = "平均值")
    public Double avgValue;

    @Schema(description = "执行占比")
    public Double percentage;

    @Schema(description = "SQL ID")
    public String sqlId;

    @Schema(description = "排序项的累计值, 其中时间值的单位为：ms")
    public Double totalValue;

    @Schema(description = "排序项的最大值, 其中时间值的单位为：ms")
    public Double maxValue;

    @Schema(description = "总响应时间,单位:ms")
    public Double sumElapsedTime;

    @Schema(description = "执行次数")
    public Long executions;

    /**
     * Keeping the zone offset with each time lets the first and last sightings be compared as
     * instants.
     */
    @Schema(description = "SQL首次出现时间")
    public OffsetDateTime firstPresentTime;

    @Schema(description = "SQL最后出现时间")
    public OffsetDateTime lastPresentTime;

    @Schema(description = "超时次数")
    public Long timeouts;
}
