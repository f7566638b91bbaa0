/*
 * Tests values and keys that entities derive from their fields: packed last-fail info, audit keys
 * that cut the sys tenant's database id, an interval built once, keys that leave out user, batch
 * time or server, builder defaults, and case-insensitive stat keys.
 */
package com.veldevel.ocp.perf.sql.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.veldevel.ocp.common.time.Interval;

import java.time.Instant;
import java.util.Set;

import org.junit.jupiter.api.Test;

class EntityKeysTest {

    /**
     * Builds a raw stat row for SQL_A on server 3 in cluster c1, running from 1 to 61 seconds in
     * microseconds; only tenant, database and user vary.
     */
    private static SqlAuditRawStatEntity raw(long tenantId, long dbId, long userId) {
        return SqlAuditRawStatEntity.builder().obClusterId(1L).clusterName("c1").obTenantId(tenantId)
                .obServerId(3L).obDbId(dbId).obUserId(userId).sqlId("SQL_A").startTimeUs(1_000_000L)
                .endTimeUs(61_000_000L).build();
    }

    @Test
    void lastFailCodeAndTimeFromPackedInfo() {
        SqlAuditRawStatEntity entity = new SqlAuditRawStatEntity();
        // The low 18 bits hold the code and the bits above them the timestamp, so (5 << 18) | 3
        // reads as code 3 and time 5.
        entity.setLastFailInfo((5L << 18) | 3);
        assertEquals(3L, entity.getLastFailCode());
        assertEquals(5L, entity.getLastFailTimestamp());

        // All 18 low bits set reads as code -1 while the timestamp still comes out as 7; null info
        // reads as zeros.
        entity.setLastFailInfo((7L << 18) | 0x3FFFF);
        assertEquals(-1L, entity.getLastFailCode());
        assertEquals(7L, entity.getLastFailTimestamp());

        entity.setLastFailInfo(null);
        assertEquals(0L, entity.getLastFailCode());
        assertEquals(0L, entity.getLastFailTimestamp());
    }

    @Test
    void auditKeyCutsTheSysTenantDbIdOnly() {
        // For tenant 1 the audit key reduces 2^40 + 5 to 5 and drops the user, so it matches a row
        // with id 5 and another user; tenant 1002 keeps the full id, and getUniqueSqlKey keeps it
        // even for tenant 1.
        long packedDbId = (1L << 40) + 5;
        SqlAuditRawStatEntity.SqlAuditKey sysKey = raw(1, packedDbId, 9).getSqlAuditKey();
        assertEquals(5L, sysKey.obDbId);
        assertNull(sysKey.obUserId);
        assertEquals(packedDbId, raw(1002, packedDbId, 9).getSqlAuditKey().obDbId);
        assertEquals(raw(1, packedDbId, 9).getSqlAuditKey(), raw(1, 5, 8).getSqlAuditKey());
        assertEquals(packedDbId, raw(1, packedDbId, 9).getUniqueSqlKey().obDbId);
    }

    @Test
    void intervalIsBuiltOnceFromMicros() {
        SqlAuditRawStatEntity entity = raw(1002, 5, 9);
        Interval interval = entity.safeGetInterval();
        // Start and end of 1_000_000 and 61_000_000 microseconds become epoch seconds 1 and 61.
        assertEquals(Instant.ofEpochSecond(1), interval.start);
        assertEquals(Instant.ofEpochSecond(61), interval.end);
        // After the start changes the same object comes back, so the interval is built on the
        // first call and not rebuilt.
        entity.setStartTimeUs(0L);
        assertSame(interval, entity.safeGetInterval());
    }

    @Test
    void derivedKeysKeepTheirOwnFields() {
        SqlAuditRawStatEntity user9 = raw(1002, 5, 9);
        SqlAuditRawStatEntity user8 = raw(1002, 5, 8);
        // Users 9 and 8 share the unique SQL key and the time key but not the SQL key, so of these
        // three only the SQL key depends on the user.
        assertEquals(user9.getUniqueSqlKey(), user8.getUniqueSqlKey());
        assertNotEquals(user9.getSqlKey(), user8.getSqlKey());
        assertEquals(user9.getTimeKey(), user8.getTimeKey());

        // Batch time is part of the batch-time key: the keys differ until both rows carry 10.
        user8.setBatchTime(10L);
        assertNotEquals(user9.getBatchTimeKey(), user8.getBatchTimeKey());
        user9.setBatchTime(10L);
        assertEquals(user9.getBatchTimeKey(), user8.getBatchTimeKey());

        SlowSqlAlarmEntity slowOnServer3 = new SlowSqlAlarmEntity();
        slowOnServer3.obServerId = 3L;
        slowOnServer3.sqlId = "SQL_A";
        SlowSqlAlarmEntity slowOnServer4 = new SlowSqlAlarmEntity();
        slowOnServer4.obServerId = 4L;
        slowOnServer4.obUserId = 9L;
        slowOnServer4.sqlId = "SQL_A";
        // Alarm SQL keys match across servers 3 and 4 and with or without a user id.
        assertEquals(slowOnServer3.getSqlKey(), slowOnServer4.getSqlKey());

        HighRiskSqlDiagnosisEntity diagnosis = HighRiskSqlDiagnosisEntity.builder().obClusterId(1L).obDbId(5L)
                .sqlId("SQL_A").userId(9L).clientIp("10.0.0.1").build();
        HighRiskSqlDiagnosisEntity otherUser = HighRiskSqlDiagnosisEntity.builder().obClusterId(1L).obDbId(5L)
                .sqlId("SQL_A").userId(8L).build();
        // Diagnosis unique keys match across users 9 and 8 and whether or not a client IP is set.
        assertEquals(diagnosis.getUniqueSqlKey(), otherUser.getUniqueSqlKey());
    }

    @Test
    void builtSampleCountsCacheHitsFromZero() {
        SqlAuditSampleEntity sample = SqlAuditSampleEntity.builder().sqlId("SQL_A").build();
        // The builder starts both counters at 0 instead of null.
        assertEquals(0L, sample.rowCacheHit);
        assertEquals(0L, sample.retryCount);
    }

    @Test
    void highRiskStatKeyMatchesOnAllSevenFields() {
        // Equality uses all seven fields; a null user id differs from 9 but equals another null.
        HighRiskSqlStatEntity.Key key = highRiskKey();
        HighRiskSqlStatEntity.Key same = highRiskKey();
        assertEquals(key, same);
        assertEquals(key.hashCode(), same.hashCode());

        same.setUserId(8L);
        assertNotEquals(key, same);
        same.setUserId(null);
        assertNotEquals(key, same);
        key.setUserId(null);
        assertEquals(key, same);
    }

    private static HighRiskSqlStatEntity.Key highRiskKey() {
        HighRiskSqlStatEntity.Key key = new HighRiskSqlStatEntity.Key();
        key.setObClusterId(1L);
        key.setClusterName("c1");
        key.setObTenantId(1002L);
        key.setObDbId(5L);
        key.setUserId(9L);
        key.setSqlId("SQL_A");
        key.setBeginIntervalTime(100L);
        return key;
    }

    private static SqlAuditStatKey statKey(String day, String clusterName, String sqlId) {
        return SqlAuditStatKey.builder().day(day).obClusterId(1L).clusterName(clusterName).obTenantId(1002L)
                .obServerId(3L).obDbId(5L).obUserId(9L).sqlId(sqlId).build();
    }

    @Test
    void statKeyEqualityIgnoresCaseAndHashesAlike() {
        // Cluster name and SQL id compare without regard to case and hash alike, since the set
        // finds the upper-case key; another day breaks equality, a null day throws in equals, and
        // getSqlKey leaves out the day.
        SqlAuditStatKey lower = statKey("2026-12-01", "c1", "sql_a");
        SqlAuditStatKey upper = statKey("2026-12-01", "C1", "SQL_A");
        assertEquals(lower, upper);
        assertTrue(Set.of(lower).contains(upper));
        assertNotEquals(lower, statKey("2026-12-02", "c1", "sql_a"));
        assertFalse(lower.equals(null));
        assertThrows(NullPointerException.class, () -> statKey(null, "c1", "sql_a").equals(lower));
        assertEquals(lower.getSqlKey(), statKey("2026-12-02", "c1", "sql_a").getSqlKey());
    }
}
