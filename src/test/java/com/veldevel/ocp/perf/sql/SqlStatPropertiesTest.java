/*
 * Tests SqlStatProperties inside a Spring Boot context of HostApplication with two settings
 * overridden, and on bare instances built by hand. The checks cover the per-level specs built at
 * startup, how a query interval picks a stat level and a granularity, the 7-day range limits, the
 * monitor database connection settings, the rollup switches and the spec validation in init. Level
 * cutoffs are derived from the current UTC midnight, so the level tests hold on any run day.
 */
package com.veldevel.ocp.perf.sql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.veldevel.ocp.common.time.Interval;
import com.veldevel.ocp.common.time.TimeUtils;
import com.veldevel.ocp.core.property.OcpMetaProperties;
import com.veldevel.ocp.core.property.PropertyManager;
import com.veldevel.ocp.core.property.PropertyService;
import com.veldevel.ocp.host.HostApplication;
import com.veldevel.ocp.obsdk.connector.ConnectProperties;
import com.veldevel.ocp.obsdk.connector.ConnectionMode;

import java.io.IOException;
import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.Properties;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.support.PropertiesLoaderUtils;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.env.MockEnvironment;

/**
 * The 10s level 0 granularity set here is what the spec and digest granularity tests expect.
 */
@SpringBootTest(classes = HostApplication.class, properties = {"ocp.perf.sql.sql-hist-level0-granularity=10s",
        "ocp.perf.sql.merge-sharding-table=true"})
class SqlStatPropertiesTest {

    // Cutoffs sit at midnight minus 8 days and minus 2 days; the level tests show that a start at
    // a cutoff stays at the finer level and a start one second earlier moves up one level.
    private static final Instant MIDNIGHT = TimeUtils.atUtcStartOfDay(Instant.now());
    private static final Instant LEVEL1_CUTOFF = MIDNIGHT.minus(Duration.ofDays(8));
    private static final Instant LEVEL0_CUTOFF = MIDNIGHT.minus(Duration.ofDays(2));

    @Autowired
    private SqlStatProperties properties;
    @Autowired
    private JdbcTemplate jdbcTemplate;

    private static Interval interval(Instant start, Duration length) {
        return new Interval(start, start.plus(length));
    }

    @Test
    void startBuildsAndChecksTheSpecs() {
        // Level 0 granularity comes from the override and the rest from the shipped settings; plan
        // level 1 has no granularity set, so it stays null.
        assertEquals(Duration.ofSeconds(10), properties.getSqlSpecs().get(0).granularity);
        assertEquals(Duration.ofDays(8), properties.getSqlSpecs().get(1).retention);
        assertEquals(Duration.ofDays(15), properties.getPlanSpecs().get(0).retention);
        assertNull(properties.getPlanSpecs().get(1).granularity);
        assertTrue(properties.isMergeShardingTable());
    }

    @Test
    void queryDigestLevelByStartThenLength() {
        // A start before LEVEL1_CUTOFF gives level 2 and one before LEVEL0_CUTOFF level 1; from
        // LEVEL0_CUTOFF on the length decides: up to 30 minutes level 0, up to 2 hours level 1,
        // anything longer level 2.
        Duration minute = Duration.ofMinutes(1);
        assertEquals(2, properties.getQueryDigestQueryLevel(interval(LEVEL1_CUTOFF.minusSeconds(1), minute)));
        assertEquals(1, properties.getQueryDigestQueryLevel(interval(LEVEL1_CUTOFF, minute)));
        assertEquals(1, properties.getQueryDigestQueryLevel(interval(LEVEL0_CUTOFF.minusSeconds(1), minute)));
        assertEquals(0, properties.getQueryDigestQueryLevel(interval(LEVEL0_CUTOFF, Duration.ofMinutes(30))));
        assertEquals(1, properties.getQueryDigestQueryLevel(interval(LEVEL0_CUTOFF, Duration.ofMinutes(31))));
        assertEquals(1, properties.getQueryDigestQueryLevel(interval(LEVEL0_CUTOFF, Duration.ofHours(2))));
        assertEquals(2, properties.getQueryDigestQueryLevel(interval(LEVEL0_CUTOFF, Duration.ofMinutes(121))));
    }

    @Test
    void summaryLevelByStartOnly() {
        // A week-long interval still gets level 0 when it starts at LEVEL0_CUTOFF, so only the
        // start counts here.
        Duration week = Duration.ofDays(7);
        assertEquals(2, properties.getSqlStatSummeryQueryLevel(interval(LEVEL1_CUTOFF.minusSeconds(1), week)));
        assertEquals(1, properties.getSqlStatSummeryQueryLevel(interval(LEVEL1_CUTOFF, week)));
        assertEquals(1, properties.getSqlStatSummeryQueryLevel(interval(LEVEL0_CUTOFF.minusSeconds(1), week)));
        assertEquals(0, properties.getSqlStatSummeryQueryLevel(interval(LEVEL0_CUTOFF, week)));
    }

    @Test
    void digestGranularityKeepsSmallStepsAndCutsLargeOnesToMinutes() {
        // At level 0 a 200s span keeps the 10s step, 450s gives 30s and 2000s gives 120s; at level
        // 1 a 30-minute span gives 10 minutes.
        assertEquals(Duration.ofSeconds(10), properties.getQueryDigestGranularity(0, Duration.ofSeconds(200)));
        assertEquals(Duration.ofSeconds(30), properties.getQueryDigestGranularity(0, Duration.ofSeconds(450)));
        assertEquals(Duration.ofSeconds(120), properties.getQueryDigestGranularity(0, Duration.ofSeconds(2000)));
        assertEquals(Duration.ofMinutes(10), properties.getQueryDigestGranularity(1, Duration.ofMinutes(30)));
    }

    @Test
    void rangeChecksAllowTheLimitAndRefuseMore() {
        // Each of the four checks accepts exactly 7 days and throws on one second more, naming the
        // limit as PT168H in its message.
        List<Consumer<Interval>> checks = List.of(properties::checkTopPlanMaxQueryRange,
                properties::checkSqlTrendsMaxQueryRange, properties::checkHighRiskSqlQueryRange,
                properties::checkNewSqlQueryRange);
        Instant start = Instant.now();
        for (Consumer<Interval> check : checks) {
            check.accept(interval(start, Duration.ofDays(7)));
            RuntimeException e = assertThrows(RuntimeException.class,
                    () -> check.accept(interval(start, Duration.ofDays(7).plusSeconds(1))));
            assertTrue(e.getMessage().contains("PT168H"), e.getMessage());
        }
    }

    @Test
    void monitorDbConnectionFromSettings() {
        // The autowired instance connects directly as root on port 3306 to database ocp_perf_sql.
        ConnectProperties plain = properties.monitorDbConnectionProperties();
        assertEquals(ConnectionMode.DIRECT, plain.getConnectionMode());
        assertEquals("root", plain.getUsername());
        assertEquals(3306, plain.getPort());
        assertEquals("ocp_perf_sql", plain.getDatabase());

        OcpMetaProperties meta = mock(OcpMetaProperties.class);
        // A user of the form monitor@sys#c1 comes back as user monitor, tenant sys and cluster c1
        // with mode PROXY, and the port string 2883 becomes the number 2883.
        when(meta.getMonitorDbProperties()).thenReturn(
                new PropertyManager.MonitorDbProperties("db.local", "2883", "monitor@sys#c1", "pw", "mon"));
        SqlStatProperties proxied = new SqlStatProperties();
        proxied.setOcpMetaProperties(meta);
        ConnectProperties proxy = proxied.monitorDbConnectionProperties();
        assertEquals(ConnectionMode.PROXY, proxy.getConnectionMode());
        assertEquals("monitor", proxy.getUsername());
        assertEquals("sys", proxy.getTenantName());
        assertEquals("c1", proxy.getClusterName());
        assertEquals(2883, proxy.getPort());
    }

    @Test
    void monitorVersionComesFromTheDatabase() {
        // The expected value is whatever the test database itself reports.
        assertEquals(jdbcTemplate.queryForObject("SELECT VERSION()", String.class), properties.getVersionOfMonitor());
    }

    @Test
    void rollUpDisabledByEachFlag() {
        // Each flag alone turns rollup off on a fresh instance; a monitor version of 1.4.79 does
        // too, unless setSqlStatRollupWorkerDisabledInOb147x is given false.
        assertFalse(properties.rollUpDisabled());

        SqlStatProperties byFlag = new SqlStatProperties();
        byFlag.setSqlStatRollupDisabled(true);
        assertTrue(byFlag.rollUpDisabled());

        SqlStatProperties byWorkerFlag = new SqlStatProperties();
        byWorkerFlag.setSqlStatRollupWorkerDisabled(true);
        assertTrue(byWorkerFlag.rollUpDisabled());

        SqlStatProperties oldMonitor = new SqlStatProperties();
        oldMonitor.setVersionOfMonitor("1.4.79");
        assertTrue(oldMonitor.rollUpDisabled());
        oldMonitor.setSqlStatRollupWorkerDisabledInOb147x(false);
        assertFalse(oldMonitor.rollUpDisabled());
    }

    // Each row sets one key so that the specs break a rule of StatSpecList.validate: a blank or
    // zero granularity, a level 1 granularity that does not fit its neighbours, or a retention
    // that is too long, too short or negative.
    @ParameterizedTest
    @CsvSource({
            "ocp.perf.sql.sql-hist-level2-granularity, ''",
            "ocp.perf.sql.sql-hist-level0-granularity, 0s",
            "ocp.perf.sql.sql-hist-level1-granularity, 30s",
            "ocp.perf.sql.sql-hist-level3-retention, 61d",
            "ocp.perf.sql.sql-hist-level1-retention, 1d",
            "ocp.perf.sql.plan-hist-level0-retention, -1d"})
    void specsThatDoNotHoldTogetherFailInit(String key, String value) throws IOException {
        Properties shipped = PropertiesLoaderUtils.loadProperties(new ClassPathResource("perf-sql.properties"));
        MockEnvironment environment = new MockEnvironment();
        // Copies the shipped settings into a MockEnvironment, so one key can be replaced while all
        // the others keep their shipped values.
        shipped.forEach((k, v) -> environment.setProperty((String) k, (String) v));
        environment.setProperty(key, value);
        SqlStatProperties broken = new SqlStatProperties();
        broken.setPropertyService(new PropertyService(environment));
        // With plan rollup disabled only plan level 0 is validated, which is why the plan row
        // targets level 0.
        broken.setPlanStatRollupDisabled(true);
        IllegalStateException e = assertThrows(IllegalStateException.class, broken::init);
        // check() puts the lower-case type name in its message, which shows which of the two spec
        // lists failed.
        assertTrue(e.getMessage().contains(key.contains("plan") ? "plan" : "sql"), e.getMessage());
    }
}
