/*
 * Carries one sampled SQL execution as a flat record: identity of cluster, tenant, server,
 * database and user, request and trace ids, client address, plan facts, timing, wait, cache and
 * row counters, and the full SQL text. Lombok generates its accessors, builder and constructors,
 * while the public fields can also be read or written directly. Each @Schema description documents
 * its field for OpenAPI output.
 */
package com.veldevel.ocp.perf.sql.model;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SqlExecutionDetailsAuditSample {

    /**
     * Every field uses a wrapper type, so null can stand for a value that was not filled rather
     * than zero or false.
     */
    @Schema(description = "ObClusterId")
    public Long obClusterId;

    @Schema(description = "clusterName")
    public String clusterName;

    @Schema(description = "obTenantId")
    public Long obTenantId;

    @Schema(description = "obServerId")
    public Long obServerId;

    @Schema(description = "obDbId")
    public Long obDbId;

    @Schema(description = "obUserId")
    public Long obUserId;

    @Schema(description = "SQL的Id")
    public String sqlId;

    @Schema(description = "采样类型")
    public Long causeType;

    @Schema(description = "RequestId")
    public Long requestId;

    @Schema(description = "TraceId")
    public String traceId;

    /**
     * Fields ending in Us hold microseconds, so a value of 1500 means 1.5 milliseconds.
     */
    @Schema(description = "SQL的请求时间(微秒)")
    public Long requestTimeUs;

    @Schema(description = "客户端Ip")
    public String clientIp;

    @Schema(description = "客户端Port")
    public Integer clientPort;

    @Schema(description = "执行计划Id")
    public Long planId;

    /**
     * The descriptions call these per-period averages, yet they are stored as Long, so any
     * fractional part cannot be kept here.
     */
    @Schema(description = "期间内平均更新行数")
    public Long affectedRows;

    @Schema(description = "期间内平均返回行数")
    public Long returnRows;

    @Schema(description = "期间内平均访问分区数")
    public Long partitionCount;

    @Schema(description = "结果码")
    public Integer retCode;

    @Schema(description = "期间内的最长等待事件")
    public String event;

    @Schema(description = "等待时间（微秒）")
    public Long waitTimeUs;

    @Schema(description = "总等待时间（微秒）")
    public Long totalWaitTimeUs;

    @Schema(description = "总等待次数")
    public Long totalWaits;

    @Schema(description = "发送RPC次数")
    public Long rpcCount;

    @Schema(description = "计划类型")
    public Integer planType;

    /**
     * These Boolean flags have three states, and callers must check for null before unboxing.
     */
    @Schema(description = "内部sql")
    public Boolean innerSql;

    @Schema(description = "是否发起RPC")
    public Boolean executorRpc;

    @Schema(description = "是否命中执行计划")
    public Boolean hitPlan;

    @Schema(description = "响应时间（微秒）")
    public Long elapsedTimeUs;

    @Schema(description = "网络传输时间（微秒）")
    public Long netTimeUs;

    @Schema(description = "网络入队时间（微秒）")
    public Long netWaitTimeUs;

    @Schema(description = "排队时间（微秒）")
    public Long queueTimeUs;

    @Schema(description = "语法解析时间（微秒）")
    public Long decodeTimeUs;

    @Schema(description = "计划生成时间（微秒）")
    public Long getPlanTimeUs;

    @Schema(description = "计划执行时间（微秒）")
    public Long executeTimeUs;

    @Schema(description = "CPU时间（微秒）")
    public Long cpuTimeUs;

    @Schema(description = "Application事件等待时间（微秒）")
    public Long applicationWaitTimeUs;

    @Schema(description = "Concurrency事件等待时间（微秒）")
    public Long concurrencyWaitTimeUs;

    @Schema(description = "UserIO事件等待时间（微秒）")
    public Long userIoWaitTimeUs;

    @Schema(description = "Schedule事件等待时间（微秒）")
    public Long scheduleTimeUs;

    @Schema(description = "RowCache命中次数")
    public Long rowCacheHit;

    @Schema(description = "BloomFilterCache命中次数")
    public Long bloomFilterCacheHit;

    @Schema(description = "BlockCache命中次数")
    public Long blockCacheHit;

    @Schema(description = "BlockIndexCache命中次数")
    public Long blockIndexCacheHit;

    @Schema(description = "磁盘读次数")
    public Long diskReads;

    @Schema(description = "重试次数")
    public Long retryCount;

    @Schema(description = "是否全表扫描")
    public Boolean tableScan;

    @Schema(description = "一致性级别")
    public Integer consistencyLevel;

    @Schema(description = "MemStore读行数")
    public Long memstoreReadRows;

    @Schema(description = "SsStore读行数")
    public Long ssstoreReadRows;

    @Schema(description = "sql实际执行线程数")
    public Long usedWorkerCount;

    @Schema(description = "并行度")
    public Long expectedWorkerCount;

    /**
     * Measured in bytes, not microseconds like the timing fields.
     */
    @Schema(description = "sql执行内存使用，单位Byte")
    public Long memoryUsed;

    @Schema(description = "sql的全量文本")
    public String fullSqlText;

    @Schema(description = "sql执行的用户名")
    public String userName;

    @Schema(description = "sql执行的dbName")
    public String dbName;
}
