/*
 * Holds per-database SQL response statistics for one SQL type, built with Lombok's builder or
 * constructors, plus a response-time trend. The two static toElapsedTimeTrend methods walk a map
 * from time interval to per-database audit summaries. For one database they pool elapsed time and
 * executions within each interval, then emit one TrendNode per interval holding the
 * execution-weighted average, stamped with the interval's end. Output order follows the map's own
 * iteration order, since nothing is sorted here.
 */
package com.veldevel.ocp.perf.sql.model;

import com.veldevel.ocp.common.sql.SqlType;
import com.veldevel.ocp.common.time.Interval;
import com.veldevel.ocp.common.time.TimeUtils;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.OffsetDateTime;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.apache.commons.collections4.CollectionUtils;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class DatabaseStatistics {

    @Schema(description = "数据库名")
    private String dbName;

    @Schema(description = "SQL 类型")
    private SqlType sqlType;

    @Schema(description = "是否是统计整体数据")
    private boolean total;

    @Schema(description = "平均响应时间")
    private Double avgElapsedTime;

    @Schema(description = "响应时间占比")
    private Double elapsedTimeRatio;

    @Schema(description = "该数据库该类型 SQL 的总响应时间")
    private Double elapsedTime;

    @Schema(description = "所有数据库该类型 SQL 的总响应时间")
    private Double sumElapsedTime;

    @Schema(description = "该数据库下该类型 SQL 的总执行次数")
    private Double executions;

    @Schema(description = "所有数据库下该类型 SQL 的总执行次数")
    private Double sumExecutions;

    @Schema(description = "执行次数占比")
    private Double executionRatio;

    @Schema(description = "响应时间趋势")
    private List<TrendNode> elapsedTimeTrend;

    public static List<TrendNode> toElapsedTimeTrend(String dbName, SqlType sqlType,
            Map<Interval, Map<String, List<SqlAuditStatSummary>>> intervalDbMap) {
        List<TrendNode> res = new LinkedList<>();
        intervalDbMap.forEach((k, v) -> {
            List<SqlAuditStatSummary> sqlAuditStatSummaries = v.get(dbName);
            // Skips intervals where the database has no entry or an empty list;
            // CollectionUtils.isNotEmpty treats null as empty.
            if (!CollectionUtils.isNotEmpty(sqlAuditStatSummaries)) {
                return;
            }
            double sumElapsedTime = 0.0;
            double sumExecutions = 0.0;
            for (SqlAuditStatSummary s : sqlAuditStatSummaries) {
                // sqlType is the receiver of equals, so it must not be null; summaries of any
                // other type add nothing to the sums.
                if (sqlType.equals(s.getSqlInfo().getSqlType())) {
                    sumElapsedTime += s.getSumElapsedTime();
                    sumExecutions += s.getExecutions();
                }
            }
            // Intervals whose matching summaries total zero executions are dropped, so no NaN or
            // infinite average is produced.
            if (sumExecutions > 0) {
                // Weighted by executions rather than a mean of per-summary averages: summaries of
                // 30 over 10 executions and 20 over 15 give 50 / 25 = 2.0.
                double avgElapsedTime = sumElapsedTime / sumExecutions;
                res.add(new TrendNode(TimeUtils.toUtc(k.end), avgElapsedTime));
            }
        });
        return res;
    }

    /**
     * Same pooling and skipping as the overload above, but every summary for the database counts
     * regardless of SQL type.
     */
    public static List<TrendNode> toElapsedTimeTrend(String dbName,
            Map<Interval, Map<String, List<SqlAuditStatSummary>>> intervalDbMap) {
        List<TrendNode> res = new LinkedList<>();
        intervalDbMap.forEach((k, v) -> {
            List<SqlAuditStatSummary> sqlAuditStatSummaries = v.get(dbName);
            if (!CollectionUtils.isNotEmpty(sqlAuditStatSummaries)) {
                return;
            }
            double sumElapsedTime = 0.0;
            double sumExecutions = 0.0;
            for (SqlAuditStatSummary s : sqlAuditStatSummaries) {
                sumElapsedTime += s.getSumElapsedTime();
                sumExecutions += s.getExecutions();
            }
            if (sumExecutions > 0) {
                double avgElapsedTime = sumElapsedTime / sumExecutions;
                res.add(new TrendNode(TimeUtils.toUtc(k.end), avgElapsedTime));
            }
        });
        return res;
    }

    /**
     * One trend point: the end time of an interval and the pooled average response time within it.
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class TrendNode {

        @Schema(description = "采样点时间")
        private OffsetDateTime time;

        @Schema(description = "平均响应时间")
        private Double avgElapsedTime;

    }

}
