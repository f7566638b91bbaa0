/*
 * Holds one SQL statement's audit statistics, aggregated over a period, as a flat set of nullable
 * numeric fields. Each field carries an OpenAPI @Schema description, which is what generated API
 * documentation shows for it. The class is abstract, so only subclasses are created, and they
 * inherit every field. Lombok's @Data adds getters, setters, equals, hashCode and toString over
 * all fields, yet the fields are public too, so they can be read and written directly.
 */
package com.veldevel.ocp.perf.sql.model;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

/**
 * Every field is a wrapper type, so the generated equals and hashCode treat two unset (null)
 * values as equal, and toString prints them as null.
 */
@Data
public abstract class SqlAuditStatBase {

    /**
     * This is declared Double even though it holds an execution count, so a caller that needs a
     * whole number must convert it; null means no value was set, which is different from zero.
     */
    @Schema(description = "期间内的总执行次数")
    public Double executions;

    @Schema(description = "期间内的平均每秒执行次数")
    public Double execPs;

    @Schema(description = "期间内平均更新行数")
    public Double avgAffectedRows;

    @Schema(description = "期间内平均返回行数")
    public Double avgReturnRows;

    @Schema(description = "期间内平均访问分区数")
    public Double avgPartitionCount;

    /**
     * Pure counts such as this use Long, while averages and percentages use Double; a missing
     * value stays null rather than defaulting to 0.
     */
    @Schema(description = "期间内的总错误次数")
    public Long failCount;

    @Schema(description = "期间内的错误百分比")
    public Double failPercentage;

    /**
     * There is one counter per specific result code, so tracking another code means adding another
     * field like these.
     */
    @Schema(description = "期间内结果码4012的发生次数")
    public Long retCode4012Count;

    @Schema(description = "期间内结果码4013的发生次数")
    public Long retCode4013Count;

    @Schema(description = "期间内结果码5001的发生次数")
    public Long retCode5001Count;

    @Schema(description = "期间内结果码5024的发生次数")
    public Long retCode5024Count;

    @Schema(description = "期间内结果码5167的发生次数")
    public Long retCode5167Count;

    @Schema(description = "期间内结果码5217的发生次数")
    public Long retCode5217Count;

    @Schema(description = "期间内结果码6002的发生次数")
    public Long retCode6002Count;

    /**
     * Times are Double milliseconds, so averages keep their fractional part; nothing here checks
     * that an average is no larger than its matching sum or maximum.
     */
    @Schema(description = "期间内的平均等待时间（毫秒）")
    public Double avgWaitTime;

    @Schema(description = "期间内的总等待时间（毫秒）")
    public Double sumWaitTime;

    @Schema(description = "期间内的平均等待次数")
    public Double avgWaitCount;

    @Schema(description = "期间内的平均发送RPC次数")
    public Double avgRpcCount;

    @Schema(description = "期间内的本地计划百分比")
    public Double localPlanPercentage;

    @Schema(description = "期间内的远程计划百分比")
    public Double remotePlanPercentage;

    /**
     * The raw count and the matching percentage are stored separately, and nothing in this class
     * keeps them consistent with each other.
     */
    @Schema(description = "期间内的远程计划数")
    public Long remotePlans;

    @Schema(description = "期间内的分布式计划百分比")
    public Double distPlanPercentage;

    @Schema(description = "期间内的平均响应时间（毫秒）")
    public Double avgElapsedTime;

    @Schema(description = "期间内的最大响应时间（毫秒）")
    public Double maxElapsedTime;

    @Schema(description = "期间内的总响应时间（毫秒）")
    public Double sumElapsedTime;

    @Schema(description = "期间内的平均数据库时间（毫秒）")
    public Double avgDbTime;

    @Schema(description = "期间内的总数据库时间（毫秒）")
    public Double sumDbTime;

    @Schema(description = "期间内的平均CPU时间（毫秒）")
    public Double avgCpuTime;

    @Schema(description = "期间该SQL在TOPSQL中的CPU时间占比")
    public Double cpuPercentage;

    @Schema(description = "期间内的最大CPU时间（毫秒）")
    public Double maxCpuTime;

    @Schema(description = "期间内的平均网络传输时间（毫秒）")
    public Double avgNetTime;

    @Schema(description = "期间内的平均网络入队时间（毫秒）")
    public Double avgNetWaitTime;

    @Schema(description = "期间内的平均排队时间（毫秒）")
    public Double avgQueueTime;

    @Schema(description = "期间内的平均语法解析时间（毫秒）")
    public Double avgDecodeTime;

    @Schema(description = "期间内的平均计划生成时间（毫秒）")
    public Double avgGetPlanTime;

    @Schema(description = "期间内的平均计划执行时间（毫秒）")
    public Double avgExecuteTime;

    @Schema(description = "期间内的平均执行RPC请求次数")
    public Double avgExecutorRpcCount;

    @Schema(description = "期间内的计划未命中率")
    public Double missPlanPercentage;

    /**
     * As with remotePlans, this count sits beside its rate field and is set independently of it.
     */
    @Schema(description = "期间内的未计划命中数")
    public Long missPlans;

    @Schema(description = "期间内的平均Application事件等待时间（毫秒）")
    public Double avgApplicationWaitTime;

    @Schema(description = "期间内的平均Concurrency事件等待时间（毫秒）")
    public Double avgConcurrencyWaitTime;

    @Schema(description = "期间内的平均UserIO事件等待时间（毫秒）")
    public Double avgUserIoWaitTime;

    @Schema(description = "期间内的平均Schedule事件等待时间（毫秒）")
    public Double avgScheduleTime;

    @Schema(description = "期间内的平均RowCache命中次数")
    public Double avgRowCacheHit;

    @Schema(description = "期间内的平均BloomFilterCache命中次数")
    public Double avgBloomFilterCacheHit;

    @Schema(description = "期间内的平均BlockCache命中次数")
    public Double avgBlockCacheHit;

    @Schema(description = "期间内的平均BlockIndexCache命中次数")
    public Double avgBlockIndexCacheHit;

    @Schema(description = "期间内的平均物理读次数")
    public Double avgDiskReads;

    @Schema(description = "期间内的总计重试次数")
    public Long retryCount;

    @Schema(description = "期间内的表扫描百分比")
    public Double tableScanPercentage;

    @Schema(description = "期间内的强一致性事务百分比")
    public Double strongConsistencyPercentage;

    @Schema(description = "期间内的弱一致性事务百分比")
    public Double weakConsistencyPercentage;

    @Schema(description = "期间内的平均MemStore读行数")
    public Double avgMemstoreReadRows;

    @Schema(description = "期间内的平均SsStore读行数")
    public Double avgSsstoreReadRows;

    @Schema(description = "期间内最大更新行数")
    public Double maxAffectedRows;

    @Schema(description = "期间内最大返回行数")
    public Double maxReturnRows;

    @Schema(description = "期间内的最大等待时间（毫秒）")
    public Double maxWaitTime;

    @Schema(description = "期间内的最大Application事件等待时间（毫秒）")
    public Double maxApplicationWaitTime;

    @Schema(description = "期间内的最大Concurrency事件等待时间（毫秒）")
    public Double maxConcurrencyWaitTime;

    @Schema(description = "期间内的最大UserIO事件等待时间（毫秒）")
    public Double maxUserIoWaitTime;

    @Schema(description = "期间内的最大物理读次数")
    public Double maxDiskReads;

    @Schema(description = "期间内平均并行度")
    public Double avgExpectedWorkerCount;

    @Schema(description = "期间内sql平均使用线程数")
    public Double avgUsedWorkerCount;

    @Schema(description = "期间内sql平均逻辑读")
    public Double avgLogicalReads;

    /**
     * Unlike the Double average just above it, the total is a Long, so callers mixing the two must
     * handle both types.
     */
    @Schema(description = "SQL 的总逻辑读次数")
    public Long sumLogicalReads;

    @Schema(description = "期间的总cpu消耗")
    public Double sumCpuTimeMs;

    /**
     * These two fields are stored as raw Longs with no conversion, and they stay null when no
     * failure has been recorded.
     */
    @Schema(description = "期间最后一次的错误码")
    public Long lastFailCode;

    @Schema(description = "期间最后一次的错误时间")
    public Long lastFailTimestamp;

}
