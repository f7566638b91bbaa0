/*
 * Tests the query parameter builders and enums without Spring. Builders derive an interval from
 * start and end times and reject a missing or reversed range. They trim name filters and fill
 * defaults for paging, SQL text handling and table parsing. The Cause enums share case-insensitive
 * parsing. The service helper copies a cluster top-SQL parameter into a tenant-scoped one.
 */
package com.veldevel.ocp.perf.sql.param;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObTenantEntity;
import com.veldevel.ocp.perf.sql.SqlAuditRawStatService;
import com.veldevel.ocp.perf.sql.model.RequestingSqlText;

import java.time.Duration;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.List;
import java.util.function.Function;

import org.junit.jupiter.api.Test;
import org.springframework.data.domain.Pageable;

class ParamsTest {

    /**
     * A +08:00 offset, so the interval start is checked as an instant rather than as a local time.
     */
    private static final OffsetDateTime START = OffsetDateTime.of(2026, 12, 1, 8, 0, 0, 0, ZoneOffset.ofHours(8));
    private static final OffsetDateTime END = START.plusHours(1);

    @Test
    void builderChecksTheInterval() {
        // The builder trims the db name and leaves a null user name as null.
        QuerySqlTrendsParam param = QuerySqlTrendsParam.builder().startTime(START).endTime(END).clusterId(1L)
                .tenantId(1002L).sqlId("SQL_A").dbName(" db ").userName(null).build();
        assertEquals(Duration.ofHours(1), param.interval.duration());
        assertEquals(START.toInstant(), param.interval.start);
        assertEquals("db", param.dbName);
        assertNull(param.userName);

        // A missing start time throws NullPointerException, and an end before the start throws
        // IllegalArgumentException.
        assertThrows(NullPointerException.class,
                () -> QuerySqlTextParam.builder().startTime(null).endTime(END).build());
        assertThrows(IllegalArgumentException.class,
                () -> QueryTopPlanParam.builder().startTime(END).endTime(START).build());
    }

    @Test
    void causesParseInAnyCaseAndRefuseUnknownOrBlank() {
        // All three Cause types parse case-insensitively. An unknown word throws with the word
        // itself as the message, a blank throws IllegalArgumentException, and null throws
        // NullPointerException.
        List<Function<String, Enum<?>>> parsers = List.of(QuerySqlAuditSampleParam.Cause::from,
                QuerySqlAuditSampleRawTextParam.Cause::from, QuerySqlDetailsByTraceIdParam.Cause::from);
        for (Function<String, Enum<?>> parser : parsers) {
            assertEquals("SLOW", parser.apply("Slow").name());
            assertEquals("PARALLEL", parser.apply("PARALLEL").name());
            assertEquals("TRANSACTION", parser.apply("transaction").name());
            IllegalArgumentException unknown = assertThrows(IllegalArgumentException.class,
                    () -> parser.apply("fast"));
            assertEquals("fast", unknown.getMessage());
            assertThrows(IllegalArgumentException.class, () -> parser.apply(" "));
            assertThrows(NullPointerException.class, () -> parser.apply(null));
        }
        // TOP exists in the two sample causes but not in the trace-id cause.
        assertEquals(QuerySqlAuditSampleParam.Cause.TOP, QuerySqlAuditSampleParam.Cause.from("Top"));
        assertEquals(QuerySqlAuditSampleRawTextParam.Cause.TOP, QuerySqlAuditSampleRawTextParam.Cause.from("tOp"));
        assertThrows(IllegalArgumentException.class, () -> QuerySqlDetailsByTraceIdParam.Cause.from("top"));
    }

    @Test
    void sampleParamsTrimNamesAndFillDefaults() {
        // With no pageable set, the result is unpaged, names are trimmed and the requesting SQL
        // text mode defaults to ASSUME_HITS; a given pageable is kept as is.
        QuerySqlAuditSampleParam sample = QuerySqlAuditSampleParam.builder().startTime(START).endTime(END)
                .clusterId(1L).tenantId(1002L).sqlId("SQL_A").cause("slow").dbName(" db ").userName(" u ").build();
        assertTrue(sample.pageable.isUnpaged());
        assertEquals("db", sample.dbName);
        assertEquals("u", sample.userName);
        assertEquals(RequestingSqlText.ASSUME_HITS, sample.requestingSqlText);
        Pageable firstPage = Pageable.ofSize(10);
        assertEquals(firstPage, QuerySqlAuditSampleParam.builder().pageable(firstPage).startTime(START).endTime(END)
                .cause("top").build().pageable);

        // Trimming removes the tab from the db name, but the trace id keeps its spaces.
        QuerySqlAuditSampleRawTextParam rawText = QuerySqlAuditSampleRawTextParam.builder().startTime(START)
                .endTime(END).cause("parallel").dbName("db\t").traceId(" trace ").build();
        assertEquals("db", rawText.dbName);
        assertEquals(" trace ", rawText.traceId);
        assertEquals(RequestingSqlText.ASSUME_HITS, rawText.requestingSqlText);
    }

    @Test
    void tableParsingIsOnUnlessTurnedOff() {
        // Table parsing is on by default and is off only after an explicit parseTable(false).
        QuerySqlTextParam.Builder builder = QuerySqlTextParam.builder().startTime(START).endTime(END);
        assertTrue(builder.build().isParseTable());
        assertTrue(builder.parseTable(true).build().isParseTable());
        assertFalse(builder.parseTable(false).build().isParseTable());
    }

    @Test
    void tenantTopSqlParamCarriesEveryFieldAndTheTenant() {
        // Every field gets a value that differs from its default, so any field dropped by the
        // tenant copy would fail the list comparison below.
        QueryTopSqlParam cluster = QueryTopSqlParam.builder().startTime(START).endTime(END).clusterId(1L)
                .filterExpression("@avgElapsedTime > 10").returnSystemSql(true).sqlTextLength(100).sqlText("select")
                .limit(50L).inner(false).serverId(3L).customColumns(List.of("@avgCpuTime")).search("orders")
                .build();
        ObTenantEntity tenant = new ObTenantEntity();
        tenant.setId(1002L);

        // The copy takes the tenant's id, while the cluster parameter keeps a null tenant id, so a
        // new object is returned instead of the input being changed.
        QueryTopSqlParam scoped = SqlAuditRawStatService.buildQueryTenantTopSqlParam(cluster, tenant);
        assertEquals(1002L, scoped.tenantId);
        assertNull(cluster.tenantId);
        assertEquals(cluster.interval, scoped.interval);
        assertEquals(List.of(1L, "@avgElapsedTime > 10", true, 100, "select", 50L, false, 3L, List.of("@avgCpuTime"),
                "orders"), List.of(scoped.clusterId, scoped.filterExpression, scoped.returnSystemSql,
                        scoped.sqlTextLength, scoped.sqlText, scoped.limit, scoped.inner, scoped.serverId,
                        scoped.customColumns, scoped.search));
    }
}
