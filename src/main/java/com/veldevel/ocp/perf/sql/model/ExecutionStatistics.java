/*
 * Models one sampled execution-count snapshot, taken at a point in time and split into
 * elapsed-time buckets. Each bucket counts executions per SQL type. ExecutionStatSqlTypeStat.from
 * builds one bucket from a list of audit summaries and its two bounds, and the outer class holds a
 * list of such buckets.
 */
package com.veldevel.ocp.perf.sql.model;

import com.veldevel.ocp.common.sql.SqlType;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.OffsetDateTime;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class ExecutionStatistics {
    // ------------------------[ Inner Class: ExecutionStatSqlTypeStat ] ------------------------
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    @Builder
    public static class ExecutionStatSqlTypeStat {
        /**
         * Copied unchanged from the minElapsedTimeMs argument of from.
         */
        @Schema(description = "响应时间区间的下边界")
        private Long minElapsedTimeMs;

        /**
         * Null when from was given Long.MAX_VALUE, so the bucket has no upper limit.
         */
        @Schema(description = "响应时间区间的上边界")
        private Long maxElapsedTimeMs;

        @Schema(description = "select 的执行次数")
        private Long selectCount;

        @Schema(description = "insert 的执行次数")
        private Long insertCount;

        @Schema(description = "replace 的执行次数")
        private Long replaceCount;

        @Schema(description = "delete 的执行次数")
        private Long deleteCount;

        @Schema(description = "update 的执行次数")
        private Long updateCount;

        @Schema(description = "其他类型 SQL 的执行次数")
        private Long otherCount;

        @Schema(description = "总执行次数")
        private Long totalCount;

        /**
         * Sums each summary's executions into the counter for its SqlType and into the total. For
         * example, summaries of 3 SELECT, 2 UPDATE and 1 other execution give select 3, update 2,
         * other 1 and total 6. An empty list gives zero for every count.
         */
        public static ExecutionStatSqlTypeStat from(long minElapsedTimeMs, long maxElapsedTimeMs,
                List<SqlAuditStatSummary> summaries) {
            // Long.MAX_VALUE marks an open upper bound and is exposed as null
            ExecutionStatSqlTypeStatBuilder builder =
                    ExecutionStatSqlTypeStat.builder()
                            .maxElapsedTimeMs(
                                    Long.MAX_VALUE == maxElapsedTimeMs ? null : maxElapsedTimeMs)
                            .minElapsedTimeMs(minElapsedTimeMs);
            // Double accumulators keep fractional execution values until the final rounding.
            Double selectCount = 0.0;
            Double insertCount = 0.0;
            Double replaceCount = 0.0;
            Double deleteCount = 0.0;
            Double updateCount = 0.0;
            Double otherCount = 0.0;
            Double totalCount = 0.0;
            for (SqlAuditStatSummary s : summaries) {
                SqlType sqlType = s.getSqlInfo().getSqlType();
                // A null SqlType makes this switch throw NullPointerException, and any type
                // without its own case adds to otherCount.
                switch (sqlType) {
                    case SELECT:
                        selectCount += s.getExecutions();
                        break;
                    case INSERT:
                        insertCount += s.getExecutions();
                        break;
                    case REPLACE:
                        replaceCount += s.getExecutions();
                        break;
                    case DELETE:
                        deleteCount += s.getExecutions();
                        break;
                    case UPDATE:
                        updateCount += s.getExecutions();
                        break;
                    default:
                        otherCount += s.getExecutions();
                }
                // The total is summed from the raw values, not from the rounded counts.
                totalCount += s.getExecutions();
            }
            // Each count is rounded on its own, so select 0.5 and insert 0.5 become 1 and 1 while
            // their total of 1.0 becomes 1.
            return builder.selectCount(Math.round(selectCount))
                    .insertCount(Math.round(insertCount))
                    .replaceCount(Math.round(replaceCount))
                    .deleteCount(Math.round(deleteCount))
                    .updateCount(Math.round(updateCount))
                    .otherCount(Math.round(otherCount))
                    .totalCount(Math.round(totalCount))
                    .build();
        }
    }

    @Schema(description = "采样点时间")
    private OffsetDateTime time;

    /**
     * Holds one entry per elapsed-time bucket.
     */
    @Schema(description = "按SqlType 的执行次数统计")
    private List<ExecutionStatSqlTypeStat> sqlTypeStats;
}
