/*
 * Names the history tables that hold SQL, plan, diagnosis, session, snapshot, cluster and server
 * statistics, and maps the four levels of raw SQL and plan stat tables to and from their table
 * names. The level helpers accept only 0 to 3, matching the four levels counted in
 * SqlStatConstants, and throw IllegalArgumentException for any other value. Only the non-V2 raw
 * tables take part in the level mapping and in the two level-ordered lists; the V2 names are plain
 * constants that no helper here returns or parses.
 */
package com.veldevel.ocp.perf.sql.constants;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.Validate;

/**
 * Fields declared in an interface are implicitly public static final and its static methods
 * implicitly public, so callers use these names directly without any instance.
 */
public interface StatTableName {

    // ----------- sql stat table -----------
    String SQL_TEXT = "ob_hist_sqltext";
    String SQL_TEXT_V2 = "ob_hist_v2_sqltext";
    String DYNAMIC_SQL = "ob_hist_dynamic_sql";
    String SQL_RAW_STAT_0 = "ob_hist_sql_audit_stat_0";
    String SQL_RAW_STAT_V2_0 = "ob_hist_v2_sql_audit_stat_0";
    String SQL_RAW_STAT_1 = "ob_hist_sql_audit_stat_1";
    String SQL_RAW_STAT_V2_1 = "ob_hist_v2_sql_audit_stat_1";
    String SQL_RAW_STAT_2 = "ob_hist_sql_audit_stat_2";
    String SQL_RAW_STAT_V2_2 = "ob_hist_v2_sql_audit_stat_2";
    String SQL_RAW_STAT_3 = "ob_hist_sql_audit_stat_3";
    String SQL_RAW_STAT_V2_3 = "ob_hist_v2_sql_audit_stat_3";
    String SQL_STAT = "ob_hist_sql_audit_stat";

    // ----------- plan stat tables -----------
    String PLAN = "ob_hist_plan_cache_plan";
    String PLAN_V2 = "ob_hist_v2_plan_cache_plan";
    String PLAN_EXPLAIN = "ob_hist_plan_cache_plan_explain";
    String PLAN_LOGICAL_EXPLAIN = "ob_hist_plan_cache_plan_logic_explain";
    String PLAN_EXPLAIN_V2 = "ob_hist_v2_plan_cache_plan_explain";
    String PLAN_RAW_STAT_0 = "ob_hist_plan_cache_plan_stat_0";
    String PLAN_RAW_STAT_V2_0 = "ob_hist_v2_plan_cache_plan_stat_0";
    String PLAN_RAW_STAT_1 = "ob_hist_plan_cache_plan_stat_1";
    String PLAN_RAW_STAT_2 = "ob_hist_plan_cache_plan_stat_2";
    String PLAN_RAW_STAT_3 = "ob_hist_plan_cache_plan_stat_3";

    // ----------- sql diagnosis tables -----------
    String HIGH_RISK_SQL = "ob_hist_high_risk_sql";
    String OCP_PERF_SQL_DIAGNOSIS_TASK = "ocp_perf_sql_diagnosis_task";
    String SQL_DIAGNOSIS = "ocp_perf_sql_diagnosis";
    String SQL_AUDIT_SAMPLE = "ob_hist_sql_audit_sample";
    String SQL_AUDIT_SAMPLE_V2 = "ob_hist_v2_sql_audit_sample";
    String SQL_AUDIT_SAMPLE_STATISTICS = "ob_hist_sql_audit_sample_statistics";

    // ----------- session related tables -----------
    String SESSION_STAT = "ob_hist_active_session_stat_0";

    // ----------- basic snapshot and instance table ----------
    String SNAPSHOT = "ob_hist_snapshot";
    String CLUSTER = "ob_hist_cluster";
    String TENANT = "ob_hist_tenant";
    String SYSSTAT = "ob_hist_sysstat";
    String REPLICA = "ob_hist_replica";
    String SERVER = "ob_hist_server";

    // ----------- ob stat -----------
    String ROWLOCK = "ob_hist_row_lock";
    String LATCH = "ob_hist_latch";
    String RPC = "ob_hist_rpc";
    String PACKET = "ob_hist_packet";
    String LOCATION_CHCHE = "ob_hist_location_cache";
    String CLOG = "ob_hist_clog";
    String GTS = "ob_hist_gts";
    String CACHE = "ob_hist_cache";
    String PARAMETER = "ob_hist_parameter";
    String EVENT = "ob_hist_system_event";
    String MEMORY = "ob_hist_memory";
    String PARTITION_HIT = "ob_hist_partition_hit";
    String PLAN_MONITOR = "ob_hist_sql_plan_monitor";
    String TRANSACTION = "ob_hist_trans_stat_v2";

    // ----------- util tables -----------
    List<String> SQL_STAT_ALL = Arrays.asList(
            SQL_RAW_STAT_0,
            SQL_RAW_STAT_1,
            SQL_RAW_STAT_2,
            SQL_RAW_STAT_3);
    /**
     * Both lists are ordered by level, so index i holds the level-i table; Arrays.asList yields a
     * fixed-size list, so add or remove throws UnsupportedOperationException.
     */
    List<String> PLAN_STAT_ALL = Arrays.asList(
            PLAN_RAW_STAT_0,
            PLAN_RAW_STAT_1,
            PLAN_RAW_STAT_2,
            PLAN_RAW_STAT_3);

    /**
     * Returns the same table as SQL_STAT_ALL at that index; for example level 2 gives
     * ob_hist_sql_audit_stat_2, while 4 or -1 fall to the default branch.
     */
    static String sqlStatTable(int level) {
        switch (level) {
            case 0:
                return SQL_RAW_STAT_0;
            case 1:
                return SQL_RAW_STAT_1;
            case 2:
                return SQL_RAW_STAT_2;
            case 3:
                return SQL_RAW_STAT_3;
            default:
                throw new IllegalArgumentException("Illegal level: " + level);
        }
    }

    /**
     * Parse the SQL stat level from the table name
     *
     * @param name the SQL stat table name
     * @return return the level number
     */
    static int parseSqlStatTableLevel(String name) {
        // A null name throws NullPointerException and an empty or whitespace-only name
        // IllegalArgumentException, so the equality checks below never see null.
        Validate.notBlank(name, "SQL stat table name require non-blank");
        // Inverse of sqlStatTable with exact, case-sensitive matching, so a V2 name such as
        // ob_hist_v2_sql_audit_stat_0 or the bare ob_hist_sql_audit_stat is rejected.
        if (name.equals(SQL_RAW_STAT_0)) {
            return 0;
        } else if (name.equals(SQL_RAW_STAT_1)) {
            return 1;
        } else if (name.equals(SQL_RAW_STAT_2)) {
            return 2;
        } else if (name.equals(SQL_RAW_STAT_3)) {
            return 3;
        }
        throw new IllegalArgumentException("SQL stat table name not valid: " + name);
    }

    /**
     * Same level scheme as sqlStatTable but for plan tables; PLAN_RAW_STAT_V2_0 is never returned
     * here.
     */
    static String planStatTable(int level) {
        switch (level) {
            case 0:
                return PLAN_RAW_STAT_0;
            case 1:
                return PLAN_RAW_STAT_1;
            case 2:
                return PLAN_RAW_STAT_2;
            case 3:
                return PLAN_RAW_STAT_3;
            default:
                throw new IllegalArgumentException("Illegal level: " + level);
        }
    }

}
