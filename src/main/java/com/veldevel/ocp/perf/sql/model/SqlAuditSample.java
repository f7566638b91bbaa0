/*
 * Holds one sampled SQL audit record: what ran, who ran it, where it ran, its result, a per-phase
 * timing breakdown in milliseconds, cache-hit and read counters, and plan and parallelism details.
 * Lombok generates accessors, both constructors and a nested builder named Builder. Jackson
 * serializes the record through those getters, so the computed getLogicalReads also appears in the
 * JSON as a logicalReads property. The Schema annotations document each field for the OpenAPI
 * description.
 */
package com.veldevel.ocp.perf.sql.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.veldevel.ocp.perf.sql.util.SqlStatUtils;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.OffsetDateTime;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-args constructor takes its parameters in field declaration order, so reordering or
 * inserting fields changes that constructor's signature; the builder calls it and is unaffected.
 */
@Schema(description = "SqlAudit的采样数据")
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(builderClassName = "Builder")
public class SqlAuditSample {

    @Schema(description = "SQL的Id")
    public String sqlId;

    @Schema(description = "RequestId")
    public Long requestId;

    @Schema(description = "TraceId")
    public String traceId;

    @Schema(description = "SQL的请求时间")
    public OffsetDateTime requestTime;

    /**
     * The combined server string is stored separately from serverIp and serverPort, and nothing
     * here derives one from the others, so whoever fills the sample must keep them consistent.
     */
    @Schema(description = "SQL执行所在的Server（svr_ip:svr_port）")
    public String server;

    @Schema(description = "SQL执行所在的Server的IP")
    public String serverIp;

    @Schema(description = "SQL执行所在的Server的Port")
    public Integer serverPort;

    /**
     * Unlike userClientIp below, this field has no Schema description, but both are serialized.
     */
    public String clientIp;

    @Schema(description = "客户端Ip")
    public String userClientIp;

    @Schema(description = "客户端Port")
    public Integer clientPort;

    @Schema(description = "SQL访问的数据库")
    public String dbName;

    @Schema(description = "SQL的用户")
    public String userName;

    @Schema(description = "SQL的类型")
    public String sqlType;

    @Schema(description = "SQL的文本（前100字符）")
    public String sqlTextShort;

    @Schema(description = "未参数化的文本")
    public String fullSqlText;

    @Schema(description = "PS场景参数值")
    public String paramsValue;

    @Schema(description = "执行计划Id")
    public Long planId;

    @Schema(description = "期间内平均更新行数")
    public Long affectedRows;

    @Schema(description = "期间内平均返回行数")
    public Long returnRows;

    @Schema(description = "期间内平均访问分区数")
    public Long partitionCount;

    @Schema(description = "结果码")
    public Integer retCode;

    @Schema(description = "期间内的最长等待事件")
    public String waitEvent;

    @Schema(description = "等待时间（毫秒）")
    public Double waitTime;

    @Schema(description = "等待次数")
    public Long waitCount;

    @Schema(description = "发送RPC次数")
    public Long rpcCount;

    @Schema(description = "计划类型")
    public PlanType planType;

    @Schema(description = "是否内部SQL")
    public Boolean inner;

    @Schema(description = "是否发起RPC")
    public Boolean executorRpc;

    @Schema(description = "是否命中执行计划")
    public Boolean hitPlan;

    @Schema(description = "响应时间（毫秒）")
    public Double elapsedTime;

    @Schema(description = "CPU时间（毫秒）")
    public Double cpuTime;

    @Schema(description = "网络传输时间（毫秒）")
    public Double netTime;

    @Schema(description = "网络入队时间（毫秒）")
    public Double netWaitTime;

    @Schema(description = "排队时间（毫秒）")
    public Double queueTime;

    @Schema(description = "语法解析时间（毫秒）")
    public Double decodeTime;

    @Schema(description = "计划生成时间（毫秒）")
    public Double getPlanTime;

    @Schema(description = "计划执行时间（毫秒）")
    public Double executeTime;

    @Schema(description = "Application事件等待时间（毫秒）")
    public Double applicationWaitTime;

    @Schema(description = "Concurrency事件等待时间（毫秒）")
    public Double concurrencyWaitTime;

    @Schema(description = "UserIO事件等待时间（毫秒）")
    public Double userIoWaitTime;

    @Schema(description = "Schedule事件等待时间（毫秒）")
    public Double scheduleTime;

    /**
     * These five counters are the only inputs to getLogicalReads below.
     */
    @Schema(description = "RowCache命中次数")
    public Double rowCacheHit;

    @Schema(description = "BloomFilterCache命中次数")
    public Double bloomFilterCacheHit;

    @Schema(description = "BlockCache命中次数")
    public Double blockCacheHit;

    @Schema(description = "BlockIndexCache命中次数")
    public Double blockIndexCacheHit;

    @Schema(description = "磁盘读次数")
    public Double diskReads;

    @Schema(description = "重试次数")
    public Long retryCount;

    @Schema(description = "是否全表扫描")
    public Boolean tableScan;

    @Schema(description = "一致性级别")
    public ConsistencyLevel consistencyLevel;

    @Schema(description = "Memstore读行数")
    public Long memstoreReadRows;

    @Schema(description = "并行度, 当用户执行sql时通过设置session级别的并行度或者hint方式添加并行度时取值等于设置的值，否则并行度为0")
    public Long expectedWorkerCount;

    @Schema(description = "sql实际执行线程数")
    public Long usedWorkerCount;

    @Schema(description = "Ssstore读行数")
    public Long ssstoreReadRows;

    /**
     * JsonIgnore keeps this internal id and obUserId out of the JSON; obDbId has no such
     * annotation and is serialized.
     */
    @JsonIgnore
    public Long obServerId;

    @JsonIgnore
    public Long obUserId;

    public Long obDbId;

    /**
     * Although package-private, this field still gets a getter and setter from Data, so it is
     * serialized like the public fields.
     */
    @Schema(description = "获取SQL对应的表和database，默认为空")
    List<SqlStatUtils.PerfSqlStatTable> tableList;

    @Schema(description = "参数化SQL文本")
    public String statement;

    @Schema(description = "transaction hash")
    public String transHash;

    @Schema(description = "全链路日志 Trace Id")
    public String fltTraceId;

    /**
     * Weights row-cache and bloom-filter hits by two and the block-cache, block-index-cache and
     * disk-read counts by one, then sums them; for example 3, 1, 5, 2 and 4 give 6 + 2 + 5 + 2 + 4
     * = 19. Each getter returns a Double that is unboxed for the arithmetic, so a null in any of
     * the five fields throws NullPointerException, and that includes serialization.
     */
    @Schema(description = "SQL 的逻辑读次数")
    public Double getLogicalReads() {
        return getRowCacheHit() * 2 + getBloomFilterCacheHit() * 2 + getBlockCacheHit() + getBlockIndexCacheHit()
                + getDiskReads();
    }
}
