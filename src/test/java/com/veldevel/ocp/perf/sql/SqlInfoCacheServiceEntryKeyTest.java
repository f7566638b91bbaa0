/*
 * Checks that EntryKey.from gives keys equal to new EntryKey(5, "SQL_A"), with equal hash codes,
 * for six record types that carry database id 5 and SQL id SQL_A, and a different key when either
 * of those two values changes.
 */
package com.veldevel.ocp.perf.sql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.veldevel.ocp.perf.sql.SqlInfoCacheService.EntryKey;
import com.veldevel.ocp.perf.sql.entity.SqlAuditRawStatEntity;
import com.veldevel.ocp.perf.sql.entity.SqlAuditSampleEntity;
import com.veldevel.ocp.perf.sql.entity.SqlTextEntity;
import com.veldevel.ocp.perf.sql.model.SqlAuditSample;
import com.veldevel.ocp.perf.sql.model.SqlAuditStatSummary;
import com.veldevel.ocp.perf.sql.model.SqlInfo;

import java.util.List;

import org.junit.jupiter.api.Test;

class SqlInfoCacheServiceEntryKeyTest {

    @Test
    void everyRecordKindGivesTheSameKeyForTheSameDbAndSql() {
        SqlAuditStatSummary summary = new SqlAuditStatSummary();
        summary.setObDbId(5L);
        // new String makes an equal but distinct instance, so a key that compared SQL ids by
        // reference instead of equals would fail here.
        summary.setSqlId(new String("SQL_A"));
        SqlInfo info = new SqlInfo();
        info.dbId = 5L;
        info.sqlId = "SQL_A";
        List<EntryKey> keys = List.of(
                EntryKey.from(SqlAuditSampleEntity.builder().obDbId(5L).sqlId("SQL_A").build()),
                EntryKey.from(SqlAuditRawStatEntity.builder().obDbId(5L).sqlId("SQL_A").build()),
                EntryKey.from(SqlTextEntity.builder().obDbId(5L).sqlId("SQL_A").build()),
                EntryKey.from(summary),
                EntryKey.from(info),
                EntryKey.from(SqlAuditSample.builder().obDbId(5L).sqlId("SQL_A").build()));

        EntryKey expected = new EntryKey(5L, "SQL_A");
        for (EntryKey key : keys) {
            assertEquals(expected, key);
            assertEquals(expected.hashCode(), key.hashCode());
        }
        // Changing only the database id, or only the SQL id, must give a different key.
        assertNotEquals(expected, EntryKey.from(SqlTextEntity.builder().obDbId(6L).sqlId("SQL_A").build()));
        assertNotEquals(expected, EntryKey.from(SqlTextEntity.builder().obDbId(5L).sqlId("SQL_B").build()));
    }
}
