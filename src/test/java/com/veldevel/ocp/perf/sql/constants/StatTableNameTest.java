/*
 * Checks that each SQL stat level from 0 to SQL_STAT_LEVELS-1 maps to the matching entry of
 * SQL_STAT_ALL and PLAN_STAT_ALL and parses back to the same level, and that bad levels and names
 * are refused.
 */
package com.veldevel.ocp.perf.sql.constants;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class StatTableNameTest {

    @Test
    void levelsMapToTablesAndBack() {
        for (int level = 0; level < SqlStatConstants.SQL_STAT_LEVELS; level++) {
            String table = StatTableName.sqlStatTable(level);
            assertEquals(StatTableName.SQL_STAT_ALL.get(level), table);
            assertEquals(level, StatTableName.parseSqlStatTableLevel(table));
            assertEquals(StatTableName.PLAN_STAT_ALL.get(level), StatTableName.planStatTable(level));
        }
    }

    @Test
    void otherLevelsAndNamesAreRefused() {
        // Out-of-range levels, a raw-stat table name and a blank name throw
        // IllegalArgumentException, while null throws NullPointerException.
        assertThrows(IllegalArgumentException.class, () -> StatTableName.sqlStatTable(4));
        assertThrows(IllegalArgumentException.class, () -> StatTableName.planStatTable(-1));
        assertThrows(IllegalArgumentException.class,
                () -> StatTableName.parseSqlStatTableLevel(StatTableName.SQL_RAW_STAT_V2_0));
        assertThrows(IllegalArgumentException.class, () -> StatTableName.parseSqlStatTableLevel(" "));
        assertThrows(NullPointerException.class, () -> StatTableName.parseSqlStatTableLevel(null));
    }
}
