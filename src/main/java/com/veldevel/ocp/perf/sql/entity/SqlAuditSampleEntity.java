/*
 * Holds one sampled SQL audit record as a flat data carrier that Jackson fills from JSON and
 * writes back to it. Each @JsonProperty names the JSON key a field uses, and most keys are
 * PascalCase. Lombok generates the accessors, equals, hashCode and toString, a builder, and both a
 * no-args and an all-args constructor. No field is derived from another, so callers fill in every
 * value themselves.
 */
package com.veldevel.ocp.perf.sql.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SqlAuditSampleEntity {
    /**
     * Every field is a nullable wrapper type, so a key missing from the JSON leaves the field null
     * rather than zero, and callers must check for null before unboxing.
     */
    @JsonProperty("ObClusterId")
    public Long obClusterId;

    @JsonProperty("ClusterName")
    public String clusterName;

    @JsonProperty("ObTenantId")
    public Long obTenantId;

    @JsonProperty("ObServerId")
    public Long obServerId;

    @JsonProperty("ObDbId")
    public Long obDbId;

    @JsonProperty("ObUserId")
    public Long obUserId;

    @JsonProperty("SqlId")
    public String sqlId;

    @JsonProperty("CauseType")
    public Long causeType;

    @JsonProperty("RequestId")
    public Long requestId;

    @JsonProperty("TraceId")
    public String traceId;

    @JsonProperty("RequestTimeUs")
    public Long requestTimeUs;

    @JsonProperty("ClientIp")
    public String clientIp;

    @JsonProperty("UserClientIp")
    public String userClientIp;

    @JsonProperty("ClientPort")
    public Integer clientPort;

    @JsonProperty("PlanId")
    public Long planId;

    @JsonProperty("AffectedRows")
    public Long affectedRows;

    @JsonProperty("ReturnRows")
    public Long returnRows;

    @JsonProperty("PartitionCount")
    public Long partitionCount;

    @JsonProperty("RetCode")
    public Integer retCode;

    @JsonProperty("Event")
    public String event;

    public Long totalWaitTimeUs;

    @JsonProperty("WaitTimeUs")
    public Long waitTimeUs;

    @JsonProperty("TotalWaits")
    public Long totalWaits;

    @JsonProperty("RpcCount")
    public Long rpcCount;

    @JsonProperty("PlanType")
    public Integer planType;

    /**
     * Boolean flags such as this one stay null when their key is absent, which is a different
     * state from false.
     */
    @JsonProperty("InnerSql")
    public Boolean innerSql;

    @JsonProperty("ExecutorRpc")
    public Boolean executorRpc;

    @JsonProperty("HitPlan")
    public Boolean hitPlan;

    @JsonProperty("ElapsedTimeUs")
    public Long elapsedTimeUs;

    @JsonProperty("CpuTimeUs")
    public Long cpuTimeUs;

    @JsonProperty("NetTimeUs")
    public Long netTimeUs;

    @JsonProperty("NetWaitTimeUs")
    public Long netWaitTimeUs;

    @JsonProperty("QueueTimeUs")
    public Long queueTimeUs;

    @JsonProperty("DecodeTimeUs")
    public Long decodeTimeUs;

    @JsonProperty("GetPlanTimeUs")
    public Long getPlanTimeUs;

    @JsonProperty("ExecuteTimeUs")
    public Long executeTimeUs;

    @JsonProperty("ApplicationWaitTimeUs")
    public Long applicationWaitTimeUs;

    @JsonProperty("ConcurrencyWaitTimeUs")
    public Long concurrencyWaitTimeUs;

    /**
     * This key starts with a lowercase letter, so under Jackson's default case-sensitive matching
     * only the exact spelling userIoWaitTimeUs binds here.
     */
    @JsonProperty("userIoWaitTimeUs")
    public Long userIoWaitTimeUs;

    @JsonProperty("ScheduleTimeUs")
    public Long scheduleTimeUs;

    @JsonProperty("RowCacheHit")
    @Builder.Default
    public Long rowCacheHit = 0L;

    @JsonProperty("BloomFilterCacheHit")
    @Builder.Default
    public Long bloomFilterCacheHit = 0L;

    @JsonProperty("BlockCacheHit")
    @Builder.Default
    public Long blockCacheHit = 0L;

    @JsonProperty("BlockIndexCacheHit")
    @Builder.Default
    public Long blockIndexCacheHit = 0L;

    @JsonProperty("DiskReads")
    @Builder.Default
    public Long diskReads = 0L;

    @JsonProperty("RetryCount")
    @Builder.Default
    public Long retryCount = 0L;

    @JsonProperty("TableScan")
    public Boolean tableScan;

    @JsonProperty("ConsistencyLevel")
    public Integer consistencyLevel;

    @JsonProperty("MemstoreReadRows")
    public Long memstoreReadRows;

    /**
     * The annotated key, not the field's spelling, decides what binds, so the JSON key
     * SsStoreReadRows fills ssstoreReadRows.
     */
    @JsonProperty("SsStoreReadRows")
    public Long ssstoreReadRows;

    @JsonProperty("UsedWorkerCount")
    public Long usedWorkerCount;

    @JsonProperty("ExpectedWorkerCount")
    public Long expectedWorkerCount;

    @JsonProperty("MemoryUsed")
    public Long memoryUsed;

    @JsonProperty("TransactionHash")
    public String transactionHash;

    @JsonProperty("FltTraceId")
    public String fltTraceId;

    @JsonProperty("FullSqlText")
    public String fullSqlText;

    @JsonProperty("ParamsValue")
    public String paramsValue;

    @JsonProperty("UserName")
    public String userName;

    @JsonProperty("DbName")
    public String dbName;
}
