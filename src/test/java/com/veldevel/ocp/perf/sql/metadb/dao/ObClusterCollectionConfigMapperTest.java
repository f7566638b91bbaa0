/*
 * Tests how the cluster collection config mapper reads configuration history rows written straight
 * into the tables with JdbcTemplate. Each test inserts rows for cluster 7 named c7, then checks
 * the mapper's latest-row pick, its time-bounded history lists, the property-change history by
 * name and the global latest config. Spring's test transaction rolls every insert back after each
 * test, so tests can reuse the same cluster id and collection names without seeing each other's
 * rows.
 */
package com.veldevel.ocp.perf.sql.metadb.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.veldevel.ocp.host.HostApplication;
import com.veldevel.ocp.perf.sql.entity.ObClusterCollectionConfigEntity;
import com.veldevel.ocp.perf.sql.entity.ObGlobalCollectionConfigEntity;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest(classes = HostApplication.class)
@Transactional
class ObClusterCollectionConfigMapperTest {

    /**
     * Three fixed timestamps one hour apart; the latest-row and time-bound assertions depend only
     * on their order T1 < T2 < T3.
     */
    private static final OffsetDateTime T1 = OffsetDateTime.of(2026, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC);
    private static final OffsetDateTime T2 = T1.plusHours(1);
    private static final OffsetDateTime T3 = T1.plusHours(2);

    @Autowired
    private ObClusterCollectionConfigMapper mapper;
    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * Inserts one history row for cluster 7 named c7 with a report batch count of 10; only the
     * collection name, the disable expression and the update time vary between calls.
     */
    private void clusterConfig(String collection, String disableExpr, OffsetDateTime updateTime) {
        jdbcTemplate.update("INSERT INTO ob_agent_cluster_collection_config_history (ob_cluster_id, "
                + "ob_cluster_name, collection_name, disable_collect_expr, report_batch_count, update_time) "
                + "VALUES (7, 'c7', ?, ?, 10, ?)", collection, disableExpr, updateTime);
    }

    @Test
    void appendedConfigIsReadBackAsLatest() {
        // The T1 row has a disable expression, but the appended row sets none, so the collection
        // must read back as enabled.
        clusterConfig("sql_stat", "tenant_id = 1", T1);
        // The builder sets no update time, yet the latest row is later than T1, so the written row
        // gets its time on the write path rather than from the entity.
        mapper.updateClusterSqlStatConfig(ObClusterCollectionConfigEntity.builder().obClusterId(7)
                .obClusterName("c7").collectionName("sql_stat").reportBatchCount(500L).build());

        ObClusterCollectionConfigEntity latest = mapper.getClusterLatestSqlStatConfig(7, "c7", "sql_stat");
        assertEquals(500L, latest.getReportBatchCount());
        assertTrue(latest.getUpdateTime().isAfter(T1));
        assertTrue(latest.isEnableCollection());
    }

    @Test
    void latestClusterConfigWithDisableExpression() {
        // plan_stat at T3 is the newest row overall but belongs to another collection, so the
        // latest sql_stat row must be the T2 row, whose disable expression makes collection
        // disabled.
        clusterConfig("sql_stat", null, T1);
        clusterConfig("sql_stat", "tenant_id = 1", T2);
        clusterConfig("plan_stat", null, T3);

        ObClusterCollectionConfigEntity latest = mapper.getClusterLatestSqlStatConfig(7, "c7", "sql_stat");
        // Compared as instants so that the offset the database hands back does not affect the
        // check, only the moment.
        assertEquals(T2.toInstant(), latest.getUpdateTime().toInstant());
        assertFalse(latest.isEnableCollection());
        // The cluster name is part of the match: id 7 with a name other than c7 finds no row and
        // yields null rather than the c7 row.
        assertNull(mapper.getClusterLatestSqlStatConfig(7, "other", "sql_stat"));
    }

    @Test
    void historyWithAndWithoutTimeBounds() {
        clusterConfig("sql_stat", null, T1);
        clusterConfig("sql_stat", null, T2);
        clusterConfig("sql_stat", null, T3);
        clusterConfig("plan_stat", null, T2);

        // Bounds are inclusive and null means unbounded: no bounds keep T1, T2 and T3 (3); start
        // T2 keeps T2 and T3 (2); end T2 keeps T1 and T2 (2); T2 to T2 keeps only T2 (1). The
        // plan_stat row at T2 is never counted.
        assertEquals(3, mapper.listClusterSqlStatConfigHistory(7, "c7", "sql_stat", null, null).size());
        assertEquals(2, mapper.listClusterSqlStatConfigHistory(7, "c7", "sql_stat", T2, null).size());
        assertEquals(2, mapper.listClusterSqlStatConfigHistory(7, "c7", "sql_stat", null, T2).size());
        assertEquals(1, mapper.listClusterSqlStatConfigHistory(7, "c7", "sql_stat", T2, T2).size());
    }

    @Test
    void historyByKind() {
        // History by kind reads a separate property change table keyed by service id and property
        // name, and the second mapper argument matches that name.
        String insert = "INSERT INTO compute_host_agent_config_properties_change_history (service_id, name, "
                + "current_value, need_restart, update_time) VALUES (7, ?, ?, true, ?)";
        jdbcTemplate.update(insert, "sql.collect", "off", T1);
        jdbcTemplate.update(insert, "sql.collect", "on", T3);
        jdbcTemplate.update(insert, "plan.collect", "on", T3);

        assertEquals(2, mapper.listClusterSqlStatConfigHistoryByKind(7, "sql.collect", null, null).size());
        // The T2 to T3 window drops the T1 "off" row, keeps the T3 "on" row and excludes
        // plan.collect by name.
        var bounded = mapper.listClusterSqlStatConfigHistoryByKind(7, "sql.collect", T2, T3);
        assertEquals(1, bounded.size());
        assertEquals("on", bounded.get(0).getCurrentValue());
        assertTrue(bounded.get(0).getNeedRestart());
    }

    @Test
    void latestGlobalConfig() {
        // The global config is not scoped to a cluster; of the two sql_stat rows, the one with the
        // later update time (T2, batch 200, disabled) must be returned.
        String insert = "INSERT INTO ob_agent_collection_config_history (collection_name, enable_collect, "
                + "collect_batch_count, update_time) VALUES ('sql_stat', ?, ?, ?)";
        jdbcTemplate.update(insert, true, 100, T1);
        jdbcTemplate.update(insert, false, 200, T2);

        ObGlobalCollectionConfigEntity latest = mapper.getGlobalLatestSqlStatConfig("sql_stat");
        assertEquals(200L, latest.getCollectBatchCount());
        assertFalse(latest.getEnableCollect());
    }
}
