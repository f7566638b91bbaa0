/*
 * Holds per-SQL audit statistics shared by concrete entity subclasses. Jackson fills each field
 * from the PascalCase key in its @JsonProperty, and JPA maps the non-transient fields onto columns
 * in each subclass's table. Fields marked @Transient are read from JSON but never stored, so they
 * are null after an entity is loaded from the database. The packed lastFailInfo value is split on
 * demand by two derived getters, and each subclass must supply the start and end of the interval
 * the statistics cover.
 */
package com.veldevel.ocp.perf.sql.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.persistence.Column;
import jakarta.persistence.MappedSuperclass;
import jakarta.persistence.Transient;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

/**
 * As a mapped superclass it has no table of its own; the columns below appear in each subclass's
 * table.
 */
@MappedSuperclass
@FieldDefaults(level = AccessLevel.PUBLIC)
@Data
public abstract class SqlAuditStatBaseEntity {

    /**
     * Every counter is a boxed Long, so a key missing from the JSON leaves the field null rather
     * than 0. Here the Java name differs from both the JSON key and the column name.
     */
    @JsonProperty("Executions")
    @Column(name = "executions")
    Long exec; // 执行次数

    @JsonProperty("AffectedRows")
    @Column(name = "affected_rows")
    Long affectedRows; // 影响行数

    @JsonProperty("MaxAffectedRows")
    @Transient
    Long maxAffectedRows; // 最大单次影响行数

    @JsonProperty("ReturnRows")
    @Column(name = "return_rows")
    Long returnRows; // 返回行数

    @JsonProperty("MaxReturnRows")
    @Transient
    Long maxReturnRows; // 最大单次返回行数

    @JsonProperty("PartitionCount")
    @Column(name = "partition_cnt")
    Long partitionCount; // 分区数

    @JsonProperty("FailCount")
    @Column(name = "fail_count")
    Long failCount; // 执行失败次数

    @JsonProperty("RetCode4012Count")
    @Column(name = "ret_code_4012_count")
    Long retCode4012Count;

    @JsonProperty("RetCode4013Count")
    @Column(name = "ret_code_4013_count")
    Long retCode4013Count;

    @JsonProperty("RetCode5001Count")
    @Column(name = "ret_code_5001_count")
    Long retCode5001Count;

    @JsonProperty("RetCode5024Count")
    @Column(name = "ret_code_5024_count")
    Long retCode5024Count;

    @JsonProperty("RetCode5167Count")
    @Column(name = "ret_code_5167_count")
    Long retCode5167Count;

    @JsonProperty("RetCode5217Count")
    @Column(name = "ret_code_5217_count")
    Long retCode5217Count;

    @JsonProperty("RetCode6002Count")
    @Column(name = "ret_code_6002_count")
    Long retCode6002Count;

    @JsonProperty("Event0WaitTimeUs")
    @Column(name = "event_0_wait_time")
    Long event0WaitTimeUs;

    @JsonProperty("Event1WaitTimeUs")
    @Column(name = "event_1_wait_time")
    Long event1WaitTimeUs;

    @JsonProperty("Event2WaitTimeUs")
    @Column(name = "event_2_wait_time")
    Long event2WaitTimeUs;

    @JsonProperty("Event3WaitTimeUs")
    @Column(name = "event_3_wait_time")
    Long event3WaitTimeUs;

    @JsonProperty("TotalWaitTimeUs")
    @Column(name = "total_wait_time")
    Long totalWaitTimeUs; // 总等待时间

    @JsonProperty("MaxTotalWaitTimeUs")
    @Transient
    Long maxTotalWaitTimeUs; // 最大单次等待时间

    @JsonProperty("TotalWaits")
    @Column(name = "total_waits")
    Long totalWaits;

    @JsonProperty("RpcCount")
    @Column(name = "rpc_count")
    Long rpcCount;

    @JsonProperty("LocalPlanCount")
    @Column(name = "plan_type_local_count")
    Long localPlanCount;

    @JsonProperty("RemotePlanCount")
    @Column(name = "plan_type_remote_count")
    Long remotePlanCount;

    @JsonProperty("DistPlanCount")
    @Column(name = "plan_type_dist_count")
    Long distPlanCount;

    @JsonProperty("InnerSqlCount")
    @Column(name = "inner_sql_count")
    Long innerSqlCount; // 内部SQL执行次数

    @JsonProperty("ExecutorRpcCount")
    @Column(name = "executor_rpc_count")
    Long executorRpcCount; // 单条SQL在数据库内部的RPC次数

    @JsonProperty("MissPlanCount")
    @Column(name = "miss_plan_count")
    Long missPlanCount; // 计划缓存未命中次数

    /**
     * Time fields keep the Us suffix of their JSON keys while the column names drop it; for
     * example, ElapsedTimeUs is stored in elapsed_time.
     */
    @JsonProperty("ElapsedTimeUs")
    @Column(name = "elapsed_time")
    Long elapsedTimeUs; // 总耗时

    @JsonProperty("MaxElapsedTimeUs")
    @Column(name = "max_elapsed_time")
    Long maxElapsedTimeUs; // 最大单次总耗时

    @JsonProperty("NetTimeUs")
    @Column(name = "net_time")
    Long netTimeUs;

    @JsonProperty("NetWaitTimeUs")
    @Column(name = "net_wait_time")
    Long netWaitTimeUs;

    @JsonProperty("QueueTimeUs")
    @Column(name = "queue_time")
    Long queueTimeUs;

    @JsonProperty("DecodeTimeUs")
    @Column(name = "decode_time")
    Long decodeTimeUs;

    @JsonProperty("GetPlanTimeUs")
    @Column(name = "get_plan_time")
    Long getPlanTimeUs;

    @JsonProperty("ExecuteTimeUs")
    @Column(name = "execute_time")
    Long executeTimeUs;

    @JsonProperty("CpuTimeUs")
    @Column(name = "cpu_time")
    Long cpuTimeUs;

    @JsonProperty("MaxCpuTimeUs")
    @Column(name = "max_cpu_time")
    Long maxCpuTimeUs;

    @JsonProperty("ApplicationWaitTimeUs")
    @Column(name = "application_wait_time")
    Long applicationWaitTimeUs;

    @JsonProperty("MaxApplicationWaitTimeUs")
    @Transient
    Long maxApplicationWaitTimeUs;

    @JsonProperty("ConcurrencyWaitTimeUs")
    @Column(name = "concurrency_wait_time")
    Long concurrencyWaitTimeUs;

    @JsonProperty("MaxConcurrencyWaitTimeUs")
    @Transient
    Long maxConcurrencyWaitTimeUs;

    @JsonProperty("UserIoWaitTimeUs")
    @Column(name = "user_io_wait_time")
    Long userIoWaitTimeUs;

    @JsonProperty("MaxUserIoWaitTimeUs")
    @Transient
    Long maxUserIoWaitTimeUs;

    @JsonProperty("ScheduleTimeUs")
    @Column(name = "schedule_time")
    Long scheduleTimeUs;

    @JsonProperty("RowCacheHit")
    @Column(name = "row_cache_hit")
    Long rowCacheHit;

    @JsonProperty("BloomFilterCacheHit")
    @Column(name = "bloom_filter_cache_hit")
    Long bloomFilterCacheHit;

    @JsonProperty("BlockCacheHit")
    @Column(name = "block_cache_hit")
    Long blockCacheHit;

    @JsonProperty("BlockIndexCacheHit")
    @Column(name = "block_index_cache_hit")
    Long blockIndexCacheHit;

    @JsonProperty("DiskReads")
    @Column(name = "disk_reads")
    Long diskReads;

    @JsonProperty("MaxDiskReads")
    @Transient
    Long maxDiskReads;

    @JsonProperty("RetryCount")
    @Column(name = "retry_cnt")
    Long retryCount;

    @JsonProperty("TableScans")
    @Column(name = "table_scan")
    Long tableScans;

    @JsonProperty("StrongConsistencyCount")
    @Column(name = "consistency_level_strong")
    Long strongConsistencyCount;

    @JsonProperty("WeakConsistencyCount")
    @Column(name = "consistency_level_weak")
    Long weakConsistencyCount;

    @JsonProperty("MemstoreReadRows")
    @Column(name = "memstore_read_row_count")
    Long memstoreReadRows;

    @JsonProperty("SsstoreReadRows")
    @Column(name = "ssstore_read_row_count")
    Long ssstoreReadRows;

    @JsonProperty("ExpectedWorkerCount")
    @Column(name = "expected_worker_count")
    Long expectedWorkerCount;

    @JsonProperty("UsedWorkerCount")
    @Column(name = "used_worker_count")
    Long usedWorkerCount;

    /**
     * Unlike the other time fields, the Java name drops the Us suffix of the JSON key, and the
     * value is not persisted.
     */
    @JsonProperty("BatchTimeUs")
    @Transient
    Long batchTime;

    /**
     * The code and timestamp are stored and serialized as this one packed value. Callers read its
     * parts through the two getters below, which both return 0 when it is null.
     */
    @JsonProperty("LastFailInfo")
    @Column(name = "last_fail_info")
    Long lastFailInfo;

    // 低18位为失败码（按符号扩展）
    public Long getLastFailCode() {
        // A null packed value yields 0, so callers cannot tell a missing value from a stored code
        // of 0.
        if (lastFailInfo == null) {
            return 0L;
        }
        // Shifting left by 46 discards the high 46 bits. The arithmetic right shift then brings
        // the low 18 bits back while copying bit 17 upward. For example, (1000 << 18) | 4012 gives
        // 4012, while low bits of 0x3FFFF give -1 because bit 17 is set.
        return (lastFailInfo << 46) >> 46;
    }

    // 高位（右移18位后）为失败时间戳
    public Long getLastFailTimestamp() {
        if (lastFailInfo == null) {
            return 0L;
        }
        // The arithmetic shift drops the low 18 code bits and keeps the sign. So (1000 << 18) |
        // 4012 gives 1000, and a negative packed value gives a negative timestamp.
        return lastFailInfo >> 18;
    }

    /**
     * Subclasses define the interval the statistics cover, since the base class keeps no field for
     * it.
     */
    public abstract Long getStartTimeUs();

    public abstract Long getEndTimeUs();

}
