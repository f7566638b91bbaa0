/*
 * Per-period execution statistics for a SQL plan, kept in boxed fields so any figure can be left
 * null, with Lombok generating getters, setters, equals, hashCode and toString and Swagger
 * annotations describing each field for the API schema.
 */
package com.veldevel.ocp.perf.sql.model;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

@Data
public abstract class PlanStatBase {

    @Schema(description = "期间内的命中率")
    public Double hitPercentage;

    @Schema(description = "期间内的执行次数")
    public Long executions;

    /**
     * Unlike every other field, this count starts at 0 rather than null, so an object whose
     * timeouts are never set reports zero.
     */
    @Schema(description = "期间内的超时次数")
    public Long timeoutCount = 0L;

    @Schema(description = "期间内的平均每秒执行次数")
    public Double execPs;

    @Schema(description = "期间内的平均磁盘读")
    public Double avgDiskReads;

    @Schema(description = "期间内的平均磁盘写")
    public Double avgDiskWrites;

    @Schema(description = "期间内的缓存读")
    public Double avgBufferGets;

    @Schema(description = "期间内的平均Application事件等待时间（毫秒）")
    public Double avgApplicationWaitTime;

    @Schema(description = "期间内的平均Concurrency事件等待时间（毫秒）")
    public Double avgConcurrencyWaitTime;

    @Schema(description = "期间内的平均UserIO事件等待时间（毫秒）")
    public Double avgUserIoWaitTime;

    @Schema(description = "期间内的平均处理行数")
    public Double avgRowProcessed;

    @Schema(description = "期间内的平均响应时间")
    public Double avgElapsedTime;

    @Schema(description = "期间内的平均Cpu时间")
    public Double avgCpuTime;

    @Schema(description = "期间内的大查询百分比")
    public Double largeQueryPercentage;

    @Schema(description = "期间内被置入队列的大查询的百分比")
    public Double delayedLargeQueryPercentage;

    @Schema(description = "期间内执行超时的百分比")
    public Double timeoutPercentage;

    /**
     * A boxed Boolean, so null stays distinct from false when the scan flag is not set.
     */
    @Schema(description = "是否包含表扫描")
    public Boolean tableScan;
}
