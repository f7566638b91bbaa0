/*
 * Tests JPA persistence of SQL text and high-risk SQL stat entities. Entities are saved, then the
 * persistence context is flushed and cleared so that lookups by composite key and by a Criteria
 * Specification read from the database. The test transaction rolls the rows back afterwards.
 */
package com.veldevel.ocp.perf.sql.monitordb.repository;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.veldevel.ocp.host.HostApplication;
import com.veldevel.ocp.perf.sql.entity.HighRiskSqlStatEntity;
import com.veldevel.ocp.perf.sql.entity.SqlTextEntity;

import jakarta.persistence.EntityManager;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest(classes = HostApplication.class)
@Transactional
class SqlTextRepositoryTest {

    @Autowired
    private SqlTextRepository repository;
    @Autowired
    private EntityManager entityManager;

    /**
     * Fixes cluster, tenant and db so that saved rows differ only by sql id and text.
     */
    private static SqlTextEntity text(String sqlId, String sqlText) {
        return SqlTextEntity.builder().obClusterId(1L).clusterName("c1").obTenantId(1001L).obDbId(5L)
                .sqlId(sqlId).sqlText(sqlText).build();
    }

    @Test
    void savedTextIsFoundByKeyAndBySpecification() {
        repository.save(text("SQL_A", "select * from orders"));
        repository.save(text("SQL_B", "delete from items"));
        // Flushing writes the pending inserts, and clearing drops the cached entities, so the
        // lookups below must load from the table.
        entityManager.flush();
        entityManager.clear();

        // The composite key is cluster id, cluster name, tenant id, db id and sql id, in that
        // order.
        SqlTextEntity found = repository.findById(new SqlTextEntity.Key(1L, "c1", 1001L, 5L, "SQL_B")).orElseThrow();
        assertEquals("delete from items", found.sqlText);

        // Both rows are in db 5, but only SQL_A's text contains "orders".
        Specification<SqlTextEntity> ordersInDb5 = (root, query, cb) -> cb.and(
                cb.equal(root.get("obDbId"), 5L), cb.like(root.get("sqlText"), "%orders%"));
        List<SqlTextEntity> matches = repository.findAll(ordersInDb5);
        assertEquals(List.of("SQL_A"), matches.stream().map(e -> e.sqlId).toList());
    }

    @Test
    void highRiskRowIsFoundByItsKey() {
        entityManager.persist(HighRiskSqlStatEntity.builder().obClusterId(1L).clusterName("c1").obTenantId(1001L)
                .obDbId(5L).userId(9L).sqlId("SQL_A").beginIntervalTime(100L).endIntervalTime(200L)
                .highRiskType(3).build());
        entityManager.flush();
        entityManager.clear();

        // The key includes the begin interval time but not the end time, which is read back as a
        // plain column.
        HighRiskSqlStatEntity.Key key = new HighRiskSqlStatEntity.Key();
        key.setObClusterId(1L);
        key.setClusterName("c1");
        key.setObTenantId(1001L);
        key.setObDbId(5L);
        key.setUserId(9L);
        key.setSqlId("SQL_A");
        key.setBeginIntervalTime(100L);
        HighRiskSqlStatEntity found = entityManager.find(HighRiskSqlStatEntity.class, key);
        assertEquals(3, found.getHighRiskType());
        assertEquals(200L, found.getEndIntervalTime());
    }
}
