/*
 * Unit tests for the SQL performance model classes, built directly without Spring. They cover
 * elapsed-time trends, per-type execution counts, high-risk type decoding, plan summaries, logical
 * reads, table aliases, table schemas, top-SQL ranking and lookup, consistency levels and empty
 * digests. Two helpers build audit summaries that carry only the fields each check reads.
 */
package com.veldevel.ocp.perf.sql.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.veldevel.ocp.common.sql.SqlType;
import com.veldevel.ocp.common.time.Interval;
import com.veldevel.ocp.obsdk.operator.sql.model.ObColumn;
import com.veldevel.ocp.perf.sql.entity.HighRiskSqlDiagnosisEntity;
import com.veldevel.ocp.perf.sql.entity.PlanLogicalExplainEntity;
import com.veldevel.ocp.perf.sql.entity.PlanPhysicalExplainEntity;
import com.veldevel.ocp.perf.sql.model.ExecutionStatistics.ExecutionStatSqlTypeStat;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ModelsTest {

    /**
     * Sets only the SQL type, the summed elapsed time and the execution count, which are the
     * fields the trend and count methods read.
     */
    private static SqlAuditStatSummary summary(SqlType type, double elapsed, double executions) {
        SqlInfo info = new SqlInfo();
        info.sqlType = type;
        SqlAuditStatSummary summary = new SqlAuditStatSummary();
        summary.setSqlInfo(info);
        summary.setSumElapsedTime(elapsed);
        summary.setExecutions(executions);
        return summary;
    }

    /**
     * Fixes db 5, user 9 and one SELECT execution, so summaries differ only by sql id and elapsed
     * time; db, user and sql id are the three parts of the TopSql lookup key.
     */
    private static SqlAuditStatSummary ranked(String sqlId, double elapsed) {
        SqlAuditStatSummary summary = summary(SqlType.SELECT, elapsed, 1);
        summary.setObDbId(5L);
        summary.setObUserId(9L);
        summary.setSqlId(sqlId);
        return summary;
    }

    @Test
    void elapsedTimeTrendsWeighByExecutionsAndSkipEmptyIntervals() {
        // Three back-to-back 60 second intervals in a LinkedHashMap, so the trend is built in
        // insertion order.
        Instant t0 = Instant.ofEpochSecond(0);
        Interval first = new Interval(t0, t0.plusSeconds(60));
        Interval second = new Interval(first.end, first.end.plusSeconds(60));
        Interval third = new Interval(second.end, second.end.plusSeconds(60));
        Map<Interval, Map<String, List<SqlAuditStatSummary>>> byInterval = new LinkedHashMap<>();
        byInterval.put(first, Map.of("db", List.of(summary(SqlType.SELECT, 300, 3), summary(SqlType.SELECT, 100, 1),
                summary(SqlType.INSERT, 1000, 1))));
        byInterval.put(second, Map.of("db", List.of(summary(SqlType.SELECT, 0, 0))));
        byInterval.put(third, Map.of("other", List.of(summary(SqlType.SELECT, 50, 1))));

        // For SELECT in db: the first interval gives (300 + 100) / (3 + 1) = 100. The second has
        // zero executions and is skipped instead of producing a zero or a division by zero. The
        // third holds only db "other". That leaves one node.
        List<DatabaseStatistics.TrendNode> selects =
                DatabaseStatistics.toElapsedTimeTrend("db", SqlType.SELECT, byInterval);
        assertEquals(1, selects.size());
        assertEquals(100.0, selects.get(0).getAvgElapsedTime());
        // The node carries the end of its interval (t0 + 60 s = 00:01), not the start.
        assertEquals(OffsetDateTime.of(1970, 1, 1, 0, 1, 0, 0, ZoneOffset.UTC), selects.get(0).getTime());

        List<DatabaseStatistics.TrendNode> all = DatabaseStatistics.toElapsedTimeTrend("db", byInterval);
        assertEquals(1, all.size());
        // Without a type filter the INSERT row joins the SELECT rows: (300 + 100 + 1000) / (3 + 1
        // + 1) = 1400 / 5 = 280.
        assertEquals(280.0, all.get(0).getAvgElapsedTime());
        assertTrue(DatabaseStatistics.toElapsedTimeTrend("db", SqlType.DELETE, byInterval).isEmpty());
    }

    @Test
    void executionCountsRoundOncePerType() {
        // Fractional executions are summed per type before one rounding. SELECT is 1.4 + 1.4 =
        // 2.8, which gives 3, whereas rounding each would give 2. INSERT 0.5 gives 1. The total
        // rounds the overall sum 5.3 to 5, not the sum of the rounded counts, which is 6.
        ExecutionStatSqlTypeStat open = ExecutionStatSqlTypeStat.from(100, Long.MAX_VALUE, List.of(
                summary(SqlType.SELECT, 0, 1.4), summary(SqlType.SELECT, 0, 1.4), summary(SqlType.INSERT, 0, 0.5),
                summary(SqlType.OTHER, 0, 2)));
        assertEquals(100L, open.getMinElapsedTimeMs());
        // An upper bound of Long.MAX_VALUE comes back as a null maximum, while the lower bound 100
        // is kept as given.
        assertNull(open.getMaxElapsedTimeMs());
        assertEquals(3L, open.getSelectCount());
        assertEquals(1L, open.getInsertCount());
        assertEquals(0L, open.getUpdateCount());
        assertEquals(2L, open.getOtherCount());
        assertEquals(5L, open.getTotalCount());

        // An empty list still keeps the given bound of 100 and counts zero.
        ExecutionStatSqlTypeStat empty = ExecutionStatSqlTypeStat.from(0, 100, List.of());
        assertEquals(100L, empty.getMaxElapsedTimeMs());
        assertEquals(0L, empty.getTotalCount());
    }

    @Test
    void highRiskInfoFromBitmaskOrTextRiskType() {
        // The SQL text overrides the entity's SELECT type: its leading space is ignored and it
        // starts with update, so the type is UPDATE. Mask 5 sets bits 1 and 4 and yields two names
        // in that order. The begin time 1,000,000 is read as microseconds, that is one second.
        HighRiskSqlDiagnosisEntity entity = HighRiskSqlDiagnosisEntity.builder().sqlType("SELECT")
                .sqlText(" update t set a = 1").highRiskType(5).sqlTextHighRiskType("FULL_SCAN")
                .beginIntervalTime(1_000_000L).build();
        HighRiskSqlInfo info = HighRiskSqlInfo.from(entity);
        assertEquals(List.of("RETURN_TOO_MANY_ROWS_STMT", "INVOLVED_TOO_MANY_PARTITION_COUNTS_STMT"),
                info.getHighRiskTypes());
        assertEquals("UPDATE", info.getSqlType());
        assertEquals(Instant.ofEpochSecond(1), info.getBeginIntervalTime().toInstant());

        // With mask 0 the text-based risk type is used instead of the bitmask; mask 2 alone names
        // one type, and mask 8 names none.
        entity.setHighRiskType(0);
        assertEquals(List.of("FULL_SCAN"), HighRiskSqlInfo.from(entity).getHighRiskTypes());
        assertEquals(List.of("AFFECT_TOO_MANY_ROWS_STMT"), HighRiskSqlInfo.getHighRiskTypeList(2));
        assertTrue(HighRiskSqlInfo.getHighRiskTypeList(8).isEmpty());
    }

    @Test
    void planSummariesAndExplainType() {
        // A fresh explain has no data, so its summary list is empty rather than null.
        PlanExplain explain = new PlanExplain();
        assertTrue(explain.getPlanOperationSummery().isEmpty());
        assertFalse(explain.isNotEmpty());

        PlanPhysicalExplainEntity scan = new PlanPhysicalExplainEntity();
        scan.operator = "TABLE SCAN";
        scan.objectName = "t1";
        PlanLogicalExplainEntity join = new PlanLogicalExplainEntity();
        join.operator = "HASH JOIN";
        // Physical and logical rows can be mixed. The summary keeps them in order with operator
        // and object name, and the join row has a null name because none was set.
        explain.setData(List.of(scan, join));
        assertEquals(List.of(new PlanOperationSummery("TABLE SCAN", "t1"), new PlanOperationSummery("HASH JOIN", null)),
                explain.getPlanOperationSummery());

        // Parsing ignores case, falls back to PHYSICAL for an unknown word and gives null for a
        // blank string.
        assertEquals(PlanExplain.ExplainTypeEnum.LOGICAL, PlanExplain.ExplainTypeEnum.from("logical"));
        assertEquals(PlanExplain.ExplainTypeEnum.PHYSICAL, PlanExplain.ExplainTypeEnum.from("unknown"));
        assertNull(PlanExplain.ExplainTypeEnum.from(" "));
    }

    @Test
    void logicalReadsWeighRowAndBloomHitsTwice() {
        SqlAuditSample sample = SqlAuditSample.builder().rowCacheHit(3.0).bloomFilterCacheHit(1.0).blockCacheHit(4.0)
                .blockIndexCacheHit(2.0).diskReads(5.0).build();
        // Row cache and bloom filter hits count twice: 2 × 3 + 2 × 1 + 4 + 2 + 5 = 19, with disk
        // reads included once.
        assertEquals(19.0, sample.getLogicalReads());
    }

    @Test
    void tableAliasesByParenthesesThenDot() {
        // The alias is the text inside the parentheses ("a"), otherwise the part after the dot
        // ("t2"), otherwise the whole name ("t3"). A name that is only a parenthesised word,
        // "(x)", maps to itself.
        SqlText text = SqlText.builder().tables(List.of("db.t1(a)", "db.t2", "t3", "(x)")).build();
        Map<String, String> aliases = text.getTableAliasMap();
        assertEquals(Map.of("a", "db.t1(a)", "t2", "db.t2", "t3", "t3", "(x)", "(x)"), aliases);
        // The map is built once and cached, so a second call returns the same instance.
        assertSame(aliases, text.getTableAliasMap());
        assertTrue(new SqlText().getTableAliasMap().isEmpty());
        assertTrue(text.getSupportOutline());
    }

    @Test
    void tableSchemaMapsColumnsByName() {
        // Columns are looked up by name, and an unknown name gives null.
        TableSchema schema = new TableSchema("db", "t1", List.of(new ObColumn("id"), new ObColumn("name")), null);
        assertEquals("name", schema.getColumn("name").getColumnName());
        assertNull(schema.getColumn("missing"));
        assertEquals(2, schema.getColumnNames().size());

        // With a null column list the column map is empty, but the column name list stays null.
        TableSchema noColumns = new TableSchema("db", "t2", null, null);
        assertTrue(noColumns.getColumnMap().isEmpty());
        assertNull(noColumns.getColumnNames());
    }

    @Test
    void topNMembershipAndLookup() {
        // SQL_B and SQL_C tie at elapsed 5, with SQL_B first in the input; with N = 2 the slowest
        // and SQL_B are in, and SQL_C is not.
        SqlAuditStatSummary slowest = ranked("SQL_A", 9);
        SqlAuditStatSummary firstFive = ranked("SQL_B", 5);
        SqlAuditStatSummary secondFive = ranked("SQL_C", 5);
        TopSql topSql = new TopSql(List.of(firstFive, slowest, secondFive));

        assertTrue(topSql.existsInTopN(slowest, 2));
        assertTrue(topSql.existsInTopN(firstFive, 2));
        assertFalse(topSql.existsInTopN(secondFive, 2));
        assertFalse(topSql.existsInTopN(secondFive, 3));

        // Lookup by summary matches on db, user and sql id, ignoring elapsed time. It returns the
        // stored instance or null, while lookup by key returns an Optional, empty here because
        // user 8 differs.
        assertSame(secondFive, topSql.get(ranked("SQL_C", 0)));
        assertNull(topSql.get(ranked("SQL_D", 0)));
        assertEquals(slowest, topSql.get(new TopSql.SqlAuditKey(5L, 9L, "SQL_A")).orElseThrow());
        assertTrue(topSql.get(new TopSql.SqlAuditKey(5L, 8L, "SQL_A")).isEmpty());
    }

    @Test
    void consistencyLevelAndEmptyDigests() {
        // Only 3 and 2 map to a named level; null and 1 both give UNKNOWN.
        assertEquals(ConsistencyLevel.UNKNOWN, ConsistencyLevel.of(null));
        assertEquals(ConsistencyLevel.STRONG, ConsistencyLevel.of(3));
        assertEquals(ConsistencyLevel.WEAK, ConsistencyLevel.of(2));
        assertEquals(ConsistencyLevel.UNKNOWN, ConsistencyLevel.of(1));

        // The empty digest has empty stat lists, while the empty server comparison leaves its SQL
        // list null.
        SqlQueryDigest digest = SqlQueryDigest.empty();
        assertTrue(digest.getExecutionStat().isEmpty());
        assertTrue(digest.getDatabaseStat().isEmpty());
        assertNull(TopSqlServerComparison.empty().getSqlList());
    }
}
