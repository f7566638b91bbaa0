/*
 * Checks that each legacy and V2 monitor DAO reads the right tables and applies its SQL text
 * filter. Setup writes identical rows into the legacy tables and the v2_-prefixed tables. V2
 * checks then run after the legacy table is emptied, so any match must come from the v2_ rows.
 * Results are folded into per-sql-id execution totals or per-tenant counts before comparison, so
 * row order and grouping granularity do not matter.
 */
package com.veldevel.ocp.perf.sql.monitordb.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.veldevel.ocp.host.HostApplication;
import com.veldevel.ocp.perf.sql.access.DynamicSqlAccess;
import com.veldevel.ocp.perf.sql.entity.DynamicSqlEntity;
import com.veldevel.ocp.perf.sql.entity.SqlAuditRawStatEntity;
import com.veldevel.ocp.perf.sql.entity.TenantSlowSqlStatEntity;
import com.veldevel.ocp.perf.sql.monitordb.param.QueryNewSqlParam;
import com.veldevel.ocp.perf.sql.monitordb.param.QuerySqlAuditRawStatGroupBy;
import com.veldevel.ocp.perf.sql.monitordb.param.QuerySqlAuditSampleGroupBy;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest(classes = HostApplication.class)
@Transactional
class MapperRoutingTest {

    /**
     * Expected totals from the fixtures: SQL_A has 2 + 3 = 5 and SQL_B has 1; only SQL_A's text
     * contains "orders".
     */
    private static final Map<String, Long> BOTH = Map.of("SQL_A", 5L, "SQL_B", 1L);
    private static final Map<String, Long> ORDERS_ONLY = Map.of("SQL_A", 5L);

    @Autowired
    private SqlAuditRawStatDao rawStatDao;
    @Autowired
    private SqlAuditRawStatV2Dao rawStatV2Dao;
    @Autowired
    private SqlAuditSampleDao sampleDao;
    @Autowired
    private SqlAuditSampleV2Dao sampleV2Dao;
    @Autowired
    private SqlTextDao sqlTextDao;
    @Autowired
    private SqlTextV2Dao sqlTextV2Dao;
    @Autowired
    private DynamicSqlAccess dynamicSqlAccess;
    @Autowired
    private JdbcTemplate jdbcTemplate;

    @BeforeEach
    void rows() {
        // The empty prefix gives the legacy table names and "v2_" the V2 ones, so both sets hold
        // the same rows.
        for (String v : new String[] {"", "v2_"}) {
            jdbcTemplate.update("INSERT INTO ob_hist_" + v + "sqltext VALUES (1, 'c1', 1001, 1, 'SQL_A', "
                    + "'select * from orders'), (1, 'c1', 1001, 1, 'SQL_B', 'update items set n = 1')");
            jdbcTemplate.update("INSERT INTO ob_hist_" + v + "sql_audit_stat_0 VALUES (1, 11, 'SQL_A', 2, 200), "
                    + "(1, 11, 'SQL_A', 3, 300), (1, 12, 'SQL_B', 1, 50)");
            // Five SQL_A samples in tenant 1001 at times 100 to 140 and one SQL_B sample in tenant
            // 2001 at 150; the grouped sample reads report these as exec 5 and 1.
            jdbcTemplate.update("INSERT INTO ob_hist_" + v + "sql_audit_sample VALUES "
                    + "(1, 'c1', 1001, 1, 11, 'SQL_A', 100, 10), (1, 'c1', 1001, 1, 11, 'SQL_A', 110, 10), "
                    + "(1, 'c1', 1001, 1, 11, 'SQL_A', 120, 10), (1, 'c1', 1001, 1, 11, 'SQL_A', 130, 10), "
                    + "(1, 'c1', 1001, 1, 11, 'SQL_A', 140, 10), (2, 'c2', 2001, 1, 12, 'SQL_B', 150, 5)");
        }
        // The statistics table is filled only under its legacy name, so both sample DAOs'
        // statistics reads see SQL_A 7 and SQL_B 2, even after the raw sample table is emptied.
        jdbcTemplate.update("INSERT INTO ob_hist_sql_audit_sample_statistics VALUES (1, 11, 'SQL_A', 7, 70), "
                + "(1, 12, 'SQL_B', 2, 10)");
    }

    /**
     * Sums exec per sql id into a sorted map, so several rows for one id collapse into a single
     * total.
     */
    private static Map<String, Long> execBySql(List<SqlAuditRawStatEntity> rows) {
        return rows.stream().collect(Collectors.toMap(e -> e.sqlId, e -> e.exec, Long::sum, TreeMap::new));
    }

    @Test
    void groupedStatsJoinSqlTextOnlyWithText() {
        // A text of "orders" joins the SQL text table and keeps only SQL_A, while an empty text
        // applies no text filter and keeps both.
        QuerySqlAuditRawStatGroupBy orders = new QuerySqlAuditRawStatGroupBy("orders");
        QuerySqlAuditRawStatGroupBy none = new QuerySqlAuditRawStatGroupBy("");
        assertEquals(ORDERS_ONLY, execBySql(rawStatDao.queryGroupByDbUserSqlId(orders)));
        assertEquals(BOTH, execBySql(rawStatDao.queryGroupByDbUserSqlId(none)));
        assertEquals(ORDERS_ONLY, execBySql(rawStatDao.queryGroupByDbUserSqlIdV2(orders)));
        assertEquals(BOTH, execBySql(rawStatDao.queryGroupByDbUserSqlIdV2(none)));
        // SQL_A's elapsed time is summed across its two stat rows: 200 + 300 = 500.
        assertEquals(500L, rawStatDao.queryGroupByDbUserSqlId(orders).get(0).elapsedTimeUs);

        // With the legacy stat table empty, any SQL_A or SQL_B found by the V2 DAO must come from
        // v2_ rows; the no-argument parameter also applies no filter.
        jdbcTemplate.update("DELETE FROM ob_hist_sql_audit_stat_0");
        assertEquals(ORDERS_ONLY, execBySql(rawStatV2Dao.queryGroupByDbUserSqlId(orders)));
        assertEquals(BOTH, execBySql(rawStatV2Dao.queryGroupByDbUserSqlId(none)));
        assertEquals(ORDERS_ONLY, execBySql(rawStatV2Dao.queryGroupByDbUserSqlIdV2(orders)));
        assertEquals(BOTH, execBySql(rawStatV2Dao.queryGroupByDbUserSqlIdV2(new QuerySqlAuditRawStatGroupBy())));
    }

    @Test
    void slowSqlPlainAndFromStatistics() {
        QuerySqlAuditSampleGroupBy orders = new QuerySqlAuditSampleGroupBy("orders");
        // A null text behaves like an empty one: no filter.
        QuerySqlAuditSampleGroupBy none = new QuerySqlAuditSampleGroupBy(null);
        assertEquals(ORDERS_ONLY, execBySql(sampleDao.queryGroupByDbUserSqlId(orders)));
        assertEquals(BOTH, execBySql(sampleDao.queryGroupByDbUserSqlId(none)));
        assertEquals(Map.of("SQL_A", 7L), execBySql(sampleDao.queryGroupByDbUserSqlIdFromStatistics(orders)));
        assertEquals(Map.of("SQL_A", 7L, "SQL_B", 2L),
                execBySql(sampleDao.queryGroupByDbUserSqlIdFromStatistics(none)));

        jdbcTemplate.update("DELETE FROM ob_hist_sql_audit_sample");
        assertEquals(ORDERS_ONLY, execBySql(sampleV2Dao.queryGroupByDbUserSqlId(orders)));
        assertEquals(BOTH, execBySql(sampleV2Dao.queryGroupByDbUserSqlId(none)));
        assertEquals(Map.of("SQL_A", 7L), execBySql(sampleV2Dao.queryGroupByDbUserSqlIdFromStatistics(orders)));
        assertEquals(Map.of("SQL_A", 7L, "SQL_B", 2L),
                execBySql(sampleV2Dao.queryGroupByDbUserSqlIdFromStatistics(none)));
    }

    @Test
    void tenantSlowSqlCountWithAndWithoutCluster() {
        // All six samples fall in 0 to 1000, so tenant 1001 counts 5 and tenant 2001 counts 1.
        // Cluster 2 with name c2 keeps only tenant 2001.
        Map<Long, Long> everyCluster = Map.of(1001L, 5L, 2001L, 1L);
        assertEquals(everyCluster, countByTenant(sampleDao.countGroupByTenant(0L, 1000L)));
        assertEquals(everyCluster, countByTenant(sampleV2Dao.countGroupByTenant(0L, 1000L)));
        assertEquals(Map.of(2001L, 1L), countByTenant(sampleDao.countGroupByTenant(0L, 1000L, 2L, "c2")));
        // Null cluster arguments apply no cluster filter. The window 110 to 140 counts 3 of the
        // four SQL_A samples stamped 110, 120, 130 and 140, so one end of the window is excluded.
        assertEquals(Map.of(1001L, 3L), countByTenant(sampleV2Dao.countGroupByTenant(110L, 140L, null, null)));
    }

    private static Map<Long, Long> countByTenant(List<TenantSlowSqlStatEntity> rows) {
        // Collectors.toMap throws on a repeated tenant id, so each tenant must arrive as exactly
        // one row.
        return rows.stream().collect(Collectors.toMap(e -> e.obTenantId, e -> e.slowSqlCount));
    }

    @Test
    void newSqlStatsFilteredByTextOnlyWithText() {
        QueryNewSqlParam orders = new QueryNewSqlParam("orders");
        QueryNewSqlParam none = new QueryNewSqlParam("");
        // Both DAOs must return only SQL_A for "orders", carrying tenant 1001 from its text row.
        for (List<SqlAuditRawStatEntity> rows : List.of(sqlTextDao.listNewSqlStat(orders),
                sqlTextV2Dao.listNewSqlStat(orders))) {
            assertEquals(List.of("SQL_A"), rows.stream().map(e -> e.sqlId).toList());
            assertEquals(1001L, rows.get(0).obTenantId);
        }
        assertEquals(2, sqlTextDao.listNewSqlStat(none).size());
        assertEquals(2, sqlTextV2Dao.listNewSqlStat(none).size());
    }

    @Test
    void dynamicSqlWrittenInChunks() {
        // 250 entities with distinct sql ids; with 100 as the second argument, 250 is not a
        // multiple, so a final partial group is written too, and SQL_249 is read back to confirm
        // the last one landed.
        List<DynamicSqlEntity> entities = IntStream.range(0, 250).mapToObj(i -> DynamicSqlEntity.builder()
                .obClusterId(1L).clusterName("c1").obTenantId(1001L).obDbId(1L).dbName("db")
                .statementId("STMT").sqlId("SQL_" + i).collectTimeUs(100L).build()).toList();
        String count = "SELECT COUNT(*) FROM ob_hist_dynamic_sql";

        // A null list and an empty list must both return without error and write nothing.
        dynamicSqlAccess.batchReplaceInto(null, 100);
        dynamicSqlAccess.batchReplaceInto(Collections.emptyList(), 100);
        assertEquals(0, jdbcTemplate.queryForObject(count, Integer.class));

        dynamicSqlAccess.batchReplaceInto(entities, 100);
        assertEquals(250, jdbcTemplate.queryForObject(count, Integer.class));
        assertEquals("db", jdbcTemplate.queryForObject(
                "SELECT db_name FROM ob_hist_dynamic_sql WHERE sql_id = 'SQL_249'", String.class));
    }
}
