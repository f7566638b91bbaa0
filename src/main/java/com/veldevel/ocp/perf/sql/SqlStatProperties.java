/*
 * Holds the tunables for SQL and plan statistics (query-range caps, row and result limits, cache
 * sizes and expirations, stat-level retentions, rollup scheduling and feature switches), each
 * bound from a Spring property with a default. After injection, init builds the SQL and plan stat
 * spec lists from the property service and the two rollup-disabled flags, then validates them. The
 * methods read these values to build monitor-database connection settings, fetch and keep that
 * database's version, decide whether rollup is off, reject over-long query intervals, and pick a
 * stat level and trend granularity for an interval. The level choosers measure retention back from
 * the current UTC midnight.
 */
package com.veldevel.ocp.perf.sql;

import com.veldevel.ocp.common.time.Interval;
import com.veldevel.ocp.common.time.TimeUtils;
import com.veldevel.ocp.core.i18n.ErrorCodes;
import com.veldevel.ocp.core.property.HierarchyPropertyHelperService;
import com.veldevel.ocp.core.property.OcpMetaProperties;
import com.veldevel.ocp.core.property.PropertyManager;
import com.veldevel.ocp.core.property.PropertyService;
import com.veldevel.ocp.obsdk.connector.ConnectProperties;
import com.veldevel.ocp.obsdk.connector.ConnectionMode;
import com.veldevel.ocp.obsdk.connector.ObConnectTemplate;
import com.veldevel.ocp.obsdk.util.ObSdkUtils;
import com.veldevel.ocp.perf.sql.constants.SqlStatConstants;
import com.veldevel.ocp.perf.sql.model.StatSpec;
import com.veldevel.ocp.perf.sql.model.StatSpecList;
import com.veldevel.ocp.perf.sql.monitordb.dao.StatServerProgressDao;
import com.veldevel.ocp.service.util.ConnectUserPart;

import jakarta.annotation.PostConstruct;
import jakarta.validation.constraints.Size;

import java.time.Duration;
import java.time.Instant;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.stereotype.Service;

@Slf4j
@Service
@RefreshScope
@Deprecated
public class SqlStatProperties {

    @Autowired
    @Getter
    @Setter
    private PropertyService propertyService;
    @Autowired
    @Getter
    @Setter
    private OcpMetaProperties ocpMetaProperties;
    @Autowired
    @Getter
    @Setter
    private StatServerProgressDao statServerProgressDao;
    @Autowired
    @Getter
    @Setter
    private HierarchyPropertyHelperService hierarchyPropertyService;

    /**
     * Null until init runs; built from the SQL stat levels and the sqlStatRollupDisabled flag, and
     * read by getQueryDigestGranularity to find each level's record granularity.
     */
    @Getter
    @Setter
    private StatSpecList sqlSpecs;
    /**
     * Null until init runs; built from the plan stat levels and planStatRollupDisabled.
     */
    @Getter
    @Setter
    private StatSpecList planSpecs;

    @Value("${ocp.perf.sql.prepare-partition-ahead:8}")
    @Getter
    @Setter
    private int preparePartitionAheadDays = 8;

    @Value("${ocp.perf.sql.partition-worker-debug:false}")
    @Getter
    @Setter
    @Deprecated
    private boolean partitionWorkerDebug = false;

    @Value("${ocp.perf.sql.partition-worker-disabled:false}")
    @Getter
    @Setter
    @Deprecated
    private boolean partitionWorkerDisabled = false;

    /**
     * Duration properties go through DurationStyle.SIMPLE, so values are written as a number plus
     * a unit suffix such as 15s, 2m, 2h or 7d.
     */
    @Value("#{T(org.springframework.boot.convert.DurationStyle).SIMPLE.parse(\"${ocp.perf.sql.partition-worker-initial-delay:15s}\")}")
    @Getter
    @Setter
    @Deprecated
    private Duration partitionWorkerInitialDelay = Duration.ofSeconds(15);

    @Value("${ocp.perf.sql.sql-stat-rollup-disabled:false}")
    @Getter
    @Setter
    private boolean sqlStatRollupDisabled = false;

    @Value("#{T(org.springframework.boot.convert.DurationStyle).SIMPLE.parse(\"${ocp.perf.sql.sql-stat-rollup-schedule-initial-delay:30s}\")}")
    @Getter
    @Setter
    private Duration sqlStatRollupScheduleInitialDelay = Duration.ofSeconds(30);

    @Value("#{T(org.springframework.boot.convert.DurationStyle).SIMPLE.parse(\"${ocp.perf.sql.sql-stat-rollup-schedule-period:2m}\")}")
    @Getter
    @Setter
    private Duration sqlStatRollupSchedulePeriod = Duration.ofMinutes(2);

    @Value("${ocp.perf.sql.sql-stat-rollup-worker-debug:false}")
    @Getter
    @Setter
    private boolean sqlStatRollupWorkerDebug = false;

    @Value("${ocp.perf.sql.sql-stat-rollup-worker-disabled:false}")
    @Getter
    @Setter
    private boolean sqlStatRollupWorkerDisabled = false;

    /**
     * Read by rollUpDisabled together with the monitor version: it only disables rollup when that
     * version is before 2.2.0.
     */
    @Value("${ocp.perf.sql.sql-stat-rollup-worker-disabled.in.147x-meta-cluster:true}")
    @Getter
    @Setter
    private boolean sqlStatRollupWorkerDisabledInOb147x = true;

    @Value("${ocp.perf.sql.sql-stat-rollup-batch-size:500}")
    @Getter
    @Setter
    private int sqlStatRollupClientSideBatchSize = 500;

    /**
     * Read as a Duration such as 20m; this class only stores it.
     */
    @Value("#{T(org.springframework.boot.convert.DurationStyle).SIMPLE.parse(\"${ocp.perf.sql.sql-stat-rollup-delay-warning:20m}\")}")
    @Getter
    @Setter
    private Duration sqlStatRollupDelayWarning = Duration.ofMinutes(20);

    @Value("#{T(org.springframework.boot.convert.DurationStyle).SIMPLE.parse(\"${ocp.perf.sql.sql-stat-rollup-max-catch-up:1d}\")}")
    @Getter
    @Setter
    private Duration sqlStatRollupMaxCatchUp = Duration.ofDays(1);

    @Value("${ocp.perf.sql.sql-stat-rollup-max-continuous-operation:50}")
    @Getter
    @Setter
    private int sqlStatRollupMaxContinuousOperations = 50;

    @Value("${ocp.perf.sql.plan-stat-rollup-disabled:true}")
    @Getter
    @Setter
    private boolean planStatRollupDisabled = true;

    @Value("${ocp.perf.sql.inner-sql-threshold:0.5}")
    @Getter
    @Setter
    private double innerSqlThreshold = 0.5;

    @Value("${ocp.perf.sql.query-timeout:30000000}")
    @Getter
    @Setter
    private int queryTimeout = 30000000;

    /**
     * General range cap; checkTopPlanMaxQueryRange, checkSqlTrendsMaxQueryRange,
     * checkHighRiskSqlQueryRange and checkNewSqlQueryRange each compare against their own field
     * instead.
     */
    @Value("#{T(org.springframework.boot.convert.DurationStyle).SIMPLE.parse(\"${ocp.perf.sql.max-query-range:7d}\")}")
    @Getter
    @Setter
    private Duration maxQueryRange = Duration.ofDays(7);

    /**
     * Upper bound enforced by checkTopPlanMaxQueryRange; an interval of exactly this length is
     * still accepted.
     */
    @Value("#{T(org.springframework.boot.convert.DurationStyle).SIMPLE.parse(\"${ocp.perf.sql.top-plan-max-query-range:7d}\")}")
    @Getter
    @Setter
    private Duration topPlanMaxQueryRange = Duration.ofDays(7);

    /**
     * Upper bound enforced by checkSqlTrendsMaxQueryRange.
     */
    @Value("#{T(org.springframework.boot.convert.DurationStyle).SIMPLE.parse(\"${ocp.perf.sql.sql-trends-max-query-range:7d}\")}")
    @Getter
    @Setter
    private Duration sqlTrendsMaxQueryRange = Duration.ofDays(7);

    /**
     * Upper bound enforced by checkHighRiskSqlQueryRange.
     */
    @Value("#{T(org.springframework.boot.convert.DurationStyle).SIMPLE.parse(\"${ocp.perf.sql.high-risk-max-query-range:7d}\")}")
    @Getter
    @Setter
    private Duration highRiskSqlMaxQueryRange = Duration.ofDays(7);


    @Value("${ocp.perf.sql.top-sql-limit:2000}")
    @Getter
    @Setter
    private long topSqlLimit = 2000L;

    @Value("${ocp.perf.sql.plan-explain-limit:2000}")
    @Getter
    @Setter
    private int planExplainLimit = 2000;

    @Value("${ocp.perf.sql.top-sql.query-parallel:0}")
    @Getter
    @Setter
    private int topSqlQueryParallel = 0;

    @Value("${ocp.perf.sql-trends-target-points:120}")
    @Getter
    @Setter
    private int sqlTrendsTargetPoints = 120;

    @Value("${ocp.perf.sql-trends-leading-points:3}")
    @Getter
    @Setter
    private int sqlTrendsLeadingPoints = 3;

    @Value("${ocp.perf.sql.sql-trends-trailing-points:3}")
    @Getter
    @Setter
    private int sqlTrendsTrailingPoints = 3;

    @Value("${ocp.perf.sql.sql-trends-tolerate-invalid-dbname:false}")
    @Getter
    @Setter
    private boolean sqlTrendsTolerateInvalidDbname = false;

    @Value("${ocp.perf.plan-trends-target-points:120}")
    @Getter
    @Setter
    private int planTrendsTargetPoints = 120;

    @Value("${ocp.perf.plan-trends-leading-points:3}")
    @Getter
    @Setter
    private int planTrendsLeadingPoints = 3;

    @Value("${ocp.perf.sql.plan-trends-trailing-points:-1}")
    @Getter
    @Setter
    private int planTrendsTrailingPoints = -1;

    @Value("${ocp.perf.sql.slow-sql-limit:2000}")
    @Getter
    @Setter
    private int slowSqlLimit = 2000;

    @Value("${ocp.perf.count-sql.slow-sql-explicitly:true}")
    @Getter
    @Setter
    private boolean countSlowSqlExplicitly = true;


    @Size(min = 20, max = 500)
    @Value("${ocp.perf.sql.sql-text-short-length:50}")
    @Getter
    @Setter
    private int sqlInfoTextShortLength = 50;

    @Value("${ocp.perf.sql.sql-text-max-length:65536}")
    @Getter
    @Setter
    private int sqlInfoTextMaxLength = 65536;

    @Value("#{T(org.springframework.boot.convert.DurationStyle).SIMPLE.parse(\"${ocp.perf.sql.sql-info-cache-expiration:1h}\")}")
    @Getter
    @Setter
    private Duration sqlInfoCacheExpiration = Duration.ofHours(1);

    @Value("#{T(org.springframework.boot.convert.DurationStyle).SIMPLE.parse(\"${ocp.perf.sql.sql-info-secondary-cache-expiration:10m}\")}")
    @Getter
    @Setter
    private Duration sqlInfoSecondaryCacheExpiration = Duration.ofMinutes(10);

    @Value("${ocp.perf.sql.sql-info-cache-key1-size:100}")
    @Getter
    @Setter
    private int sqlInfoCacheKey1Size = 100;

    @Value("${ocp.perf.sql.sql-info-cache-key2-size:2500}")
    @Getter
    @Setter
    private int sqlInfoCacheKey2Size = 2500;

    @Value("${ocp.perf.sql.sql-info-cache-load-limit:3000}")
    @Getter
    @Setter
    private int sqlInfoCacheLoadLimit = 3000;

    /**
     * Text kept as-is from the property; the default is the literal marker shown.
     */
    @Value("${ocp.perf.sql.sql-info-cache-not-loaded-text:<NOT_LOADED>}")
    @Getter
    @Setter
    private String sqlInfoNotLoadedText = "<NOT_LOADED>";

    @Value("#{T(org.springframework.boot.convert.DurationStyle).SIMPLE.parse(\"${ocp.perf.sql.plan-info-cache-expiration:2m}\")}")
    @Getter
    @Setter
    private Duration planInfoCacheExpiration = Duration.ofMinutes(2);

    @Size(max = 10000)
    @Value("${ocp.perf.sql.plan-info-cache-size:1000}")
    @Getter
    @Setter
    private int planInfoCacheSize = 1000;


    @Value("#{T(org.springframework.boot.convert.DurationStyle).SIMPLE.parse(\"${ocp.perf.sql.ob-db-id-cache-expiration:5m}\")}")
    @Getter
    @Setter
    private Duration dbObIdCacheExpiration = Duration.ofMinutes(5);

    @Value("${ocp.perf.sql.ob-db-id-cache-size:10000}")
    @Getter
    @Setter
    private int obDbIdCacheSize = 10000;

    @Value("#{T(org.springframework.boot.convert.DurationStyle).SIMPLE.parse(\"${ocp.perf.sql.db-name-cache-expiration:5m}\")}")
    @Getter
    @Setter
    private Duration dbNameCacheExpiration = Duration.ofMinutes(5);

    @Value("${ocp.perf.sql.db-name-cache-size:10000}")
    @Getter
    @Setter
    private int dbNameCacheSize = 10000;


    @Value("#{T(org.springframework.boot.convert.DurationStyle).SIMPLE.parse(\"${ocp.perf.sql.cluster-cache-expiration:5m}\")}")
    @Getter
    @Setter
    private Duration clusterCacheExpiration = Duration.ofMinutes(5);

    @Value("${ocp.perf.sql.cluster-cache-size:10000}")
    @Getter
    @Setter
    private int clusterCacheSize = 10000;

    @Value("#{T(org.springframework.boot.convert.DurationStyle).SIMPLE.parse(\"${ocp.perf.sql.sql-audit-sample-retention:7d}\")}")
    @Getter
    @Setter
    private Duration sqlAuditSampleRetention = Duration.ofDays(7);


    @Value("#{T(org.springframework.boot.convert.DurationStyle).SIMPLE.parse(\"${ocp.perf.sql.tenant-cache-expiration:5m}\")}")
    @Getter
    @Setter
    private Duration tenantCacheExpiration = Duration.ofMinutes(5);

    @Value("${ocp.perf.sql.tenant-cache-size:10000}")
    @Getter
    @Setter
    private int tenantCacheSize = 10000;


    @Value("#{T(org.springframework.boot.convert.DurationStyle).SIMPLE.parse(\"${ocp.perf.sql.sql-hist-level0-query-interval:2h}\")}")
    @Getter
    @Setter
    private Duration sqlStatLevel0QueryInterval = Duration.ofHours(2);

    @Value("#{T(org.springframework.boot.convert.DurationStyle).SIMPLE.parse(\"${ocp.perf.sql.sql-hist-level1-query-interval:12h}\")}")
    @Getter
    @Setter
    private Duration sqlStatLevel1QueryInterval = Duration.ofHours(12);


    @Value("#{T(org.springframework.boot.convert.DurationStyle).SIMPLE.parse(\"${ocp.perf.sql.sql-hist-level1-min-query-interval:60m}\")}")
    @Getter
    @Setter
    private Duration sqlStatLevel1MinQueryInterval = Duration.ofMinutes(60);

    @Value("${top-sql.maximum-server-num-to-query-single-level:6}")
    @Getter
    @Setter
    private int maximumServerNumToQuerySingleLevel = 6;

    @Value("#{T(org.springframework.boot.convert.DurationStyle).SIMPLE.parse(\"${ocp.perf.sql.sql-hist-level2-min-query-interval:6h}\")}")
    @Getter
    @Setter
    private Duration sqlStatLevel2MinQueryInterval = Duration.ofHours(6);

    /**
     * Level 0 retention; the level choosers subtract it from today's UTC midnight, and a begin
     * time before that point cannot be served from level 0.
     */
    @Value("#{T(org.springframework.boot.convert.DurationStyle).SIMPLE.parse(\"${ocp.perf.sql.sql-hist-level0-retention:2d}\")}")
    @Getter
    @Setter
    private Duration sqlStatLevel0Retention = Duration.ofDays(2);

    /**
     * Level 1 retention; a begin time earlier than today's UTC midnight minus this value makes the
     * level choosers return level 2.
     */
    @Value("#{T(org.springframework.boot.convert.DurationStyle).SIMPLE.parse(\"${ocp.perf.sql.sql-hist-level1-retention:8d}\")}")
    @Getter
    @Setter
    private Duration sqlStatLevel1Retention = Duration.ofDays(8);

    @Value("#{T(org.springframework.boot.convert.DurationStyle).SIMPLE.parse(\"${ocp.perf.sql.plan-hist-level0-retention:15d}\")}")
    @Getter
    @Setter
    private Duration sqlPlan0Retention = Duration.ofDays(15);


    @Value("${display-parse-failed-sql:true}")
    @Getter
    @Setter
    private boolean displayParseFailedSql = true;

    @Value("${slow-sql.query-sql-info-from.cache.directly:true}")
    @Getter
    @Setter
    private boolean sqlQuerySqlInfoFromCacheDirectly = true;

    @Value("${sql-stat.flush-sql-info-to-cache:true}")
    @Getter
    @Setter
    private boolean flushSqlInfoToCache = true;

    @Value("${enable-sql.parse-service:true}")
    @Getter
    @Setter
    private boolean enableSqlParseService = true;

    @Value("${ocp.perf.sql.high-risk-inspect-service.enable:true}")
    @Getter
    @Setter
    private boolean enableHighRiskSqlInspectService = true;

    @Value("${ocp.perf.sql.query-digest-limit:0}")
    @Getter
    @Setter
    private long queryDigestLimit = 0;

    /**
     * Divisor in getQueryDigestGranularity: the number of record points in a query is divided by
     * this value to get how many record granularities one trend point spans.
     */
    @Value("${ocp.perf.sql.query-digest-trend.points:15}")
    @Getter
    @Setter
    private long queryDigestTrendPoints = 15L;

    /**
     * Upper bound, inclusive, on an interval's length for getQueryDigestQueryLevel to answer level
     * 0 when the begin time is within level 0 retention.
     */
    @Value("#{T(org.springframework.boot.convert.DurationStyle).SIMPLE.parse(\"${ocp" +
            ".perf.sql.sql-query-digest-level0-query-interval:30m}\")}")
    @Getter
    @Setter
    private Duration sqlStatLevel0QueryIntervalOfQueryDigest = Duration.ofMinutes(30L);

    /**
     * Upper bound, inclusive, for level 1 in getQueryDigestQueryLevel; longer recent intervals get
     * level 2.
     */
    @Value("#{T(org.springframework.boot.convert.DurationStyle).SIMPLE.parse(\"${ocp" +
            ".perf.sql.sql-query-digest-level1-query-interval:2h}\")}")
    @Getter
    @Setter
    private Duration sqlStatLevel1QueryIntervalOfQueryDigest = Duration.ofHours(2L);

    @Value("${ocp.perf.sql.sql-info-cache-service-worker-core-size:8}")
    @Getter
    @Setter
    private int sqlInfoCacheServiceParallelism = 8;

    @Value("${ocp.perf.sql.sql-info-cache-service.min-sql-count-to-use-parallelism:100}")
    @Getter
    @Setter
    private int minSqlCountToUseParallelism = 100;

    @Value("#{T(org.springframework.boot.convert.DurationStyle).SIMPLE.parse(\"${ocp.perf.sql.advisor-plan-max-query-range:7d}\")}")
    @Getter
    @Setter
    private Duration topPlanMaxQueryRangeOfAdvisor = Duration.ofDays(7L);

    @Value("${ocp.perf.sql.tuning-advisor-cpu-time-ratio-of-plan-comparison:0.8}")
    @Getter
    @Setter
    private double cpuTimeRatioOfPlanComparison = 0.8D;

    /**
     * Held as raw JSON text mapping keys to multipliers; this class stores the string without
     * parsing it.
     */
    @Value("${ocp.perf.sql.tuning-advisor-cpu-time-multiply-of-plan-comparison:{\"0\":10, \"1\":5, \"10\":2, \"100\":1.5, \"1000\":1.2}}")
    @Getter
    @Setter
    private String cpuTimeMultiplyOfPlanComparison = "{\"0\":10, \"1\":5, \"10\":2, \"100\":1.5, \"1000\":1.2}";

    @Value("${ocp.perf.sql.index-advisor-elapsed-time-threshold:20}")
    @Getter
    @Setter
    private double elapsedTimeMsThresholdForIndexAdvisor = 20.0D;

    @Value("${ocp.perf.sql.index-advisor-cpu-time-threshold:10}")
    @Getter
    @Setter
    private double cpuTimeMsThresholdForIndexAdvisor = 10.0D;

    @Value("${ocp.perf.sql.info.parameterize.sql:false}")
    @Getter
    @Setter
    private boolean parameterizeSql = false;

    @Value("${ocp.perf.sql.info.parse.sql.type:true}")
    @Getter
    @Setter
    private boolean parseSqlType = true;

    @Value("${ocp.perf.sql.query.interval.hours:6}")
    @Getter
    @Setter
    private int queryIntervalForSqlInHours = 6;

    @Value("${ocp.perf.session.query.interval.days:7}")
    @Getter
    @Setter
    private int queryIntervalForSessionInDays = 7;

    @Value("${ocp.perf.optimized.query.interval.hours:7}")
    @Getter
    @Setter
    private int queryIntervalForOptimizedInDays = 7;

    /**
     * Upper bound enforced by checkNewSqlQueryRange.
     */
    @Value("#{T(org.springframework.boot.convert.DurationStyle).SIMPLE.parse(\"${ocp.perf.sql.new-sql.query.interval.days:7d}\")}")
    @Getter
    @Setter
    private Duration newSqlMaxQueryRange = Duration.ofDays(7);

    @Value("${ocp.perf.sql.new-sql.limit:2000}")
    @Getter
    @Setter
    private long newSqlLimit = 2000;

    @Value("${enable-sql.high-risk-service:true}")
    @Getter
    @Setter
    private boolean enableHighRiskSqlService = true;

    @Value("#{T(org.springframework.boot.convert.DurationStyle).SIMPLE.parse(\"${ocp.perf.sql.sql-request-context-expiration:2m}\")}")
    @Getter
    @Setter
    private Duration contextExpiration = Duration.ofMinutes(2);

    @Value("${ocp.perf.sql.merge-dynamic-sql:true}")
    @Getter
    @Setter
    private boolean mergeDynamicSql = true;

    @Value("${ocp.perf.sql.merge-sharding-table:false}")
    @Getter
    @Setter
    private boolean mergeShardingTable = false;

    @Value("${ocp.perf.sql.sql-request-context-cache-size:1000}")
    @Getter
    @Setter
    private int contextCacheSize = 1000;

    @Value("${ocp.perf.sql.high-risk.return-rows-limit:50000}")
    @Getter
    @Setter
    private int returnRowsLimit = 50000;

    @Value("${ocp.perf.sql.high-risk.affect-rows-limit:50000}")
    @Getter
    @Setter
    private int affectRowsLimit = 50000;

    @Value("${ocp.perf.sql.high-risk.partition-count-limit:500}")
    @Getter
    @Setter
    private int partitionCountLimit = 500;

    @Value("${ocp.perf.sql.high-risk.in-condition-limit:2000}")
    @Getter
    @Setter
    private int inConditionCount = 2000;

    @Value("${ocp.perf.sql.parser-use-antlr:false}")
    @Getter
    @Setter
    private boolean useAntlr = false;

    /**
     * Only a setter is generated, because getVersionOfMonitor supplies its own lazy getter;
     * setting a value beforehand means no connection is ever opened to read the version.
     */
    @Setter
    private String versionOfMonitor;

    @Value("${enable.oas.sql.alarm.data.aggregate:false}")
    @Getter
    @Setter
    private boolean enableSqlAlarmDataAggregate = false;

    public SqlStatProperties() {
    }

    @PostConstruct
    public void init() {
        this.sqlSpecs = StatSpecList.of(
                this.propertyService, this.sqlStatRollupDisabled, StatSpec.Type.SQL, SqlStatConstants.SQL_STAT_LEVELS);

        this.planSpecs = StatSpecList.of(
                this.propertyService, this.planStatRollupDisabled, StatSpec.Type.PLAN, SqlStatConstants.PLAN_STAT_LEVELS);

        // Validation runs before the specs are logged, so an invalid spec stops bean creation
        // instead of being printed.
        sqlSpecs.validate();
        planSpecs.validate();

        log.debug("Initializing SQL stat spec: rollupDisabled={}\r\n{}", sqlStatRollupDisabled, sqlSpecs.info(1));
        log.debug("Initializing Plan stat spec: rollupDisabled={}\r\n{}", planStatRollupDisabled, planSpecs.info(1));
    }

    /**
     * Builds connection settings for the monitor database from the meta properties on every call.
     * The username is split by ConnectUserPart; a blank cluster part selects DIRECT mode,
     * otherwise PROXY mode with that cluster name. The port string goes through Integer.parseInt,
     * so a non-numeric port throws NumberFormatException. The password comes from
     * getDecryptPassword.
     */
    public ConnectProperties monitorDbConnectionProperties() {
        PropertyManager.MonitorDbProperties p = ocpMetaProperties.getMonitorDbProperties();
        ConnectUserPart part = ConnectUserPart.of(p.getUsername());
        ConnectionMode mode = StringUtils.isBlank(part.cluster) ? ConnectionMode.DIRECT : ConnectionMode.PROXY;
        return ConnectProperties.builder()
                .connectionMode(mode)
                .address(p.getHost())
                .port(Integer.parseInt(p.getPort()))
                .username(part.username)
                .tenantName(part.tenant)
                .clusterName(part.cluster)
                .password(p.getDecryptPassword())
                .database(p.getDatabase())
                .build();
    }

    /**
     * Returns the monitor database version, querying it on the first call through a template built
     * from monitorDbConnectionProperties and keeping the result for later calls; callers such as
     * rollUpDisabled may therefore open a connection the first time.
     */
    public String getVersionOfMonitor() {
        if (versionOfMonitor != null) {
            return versionOfMonitor;
        }

        synchronized (this) {
            ObConnectTemplate template = new ObConnectTemplate(monitorDbConnectionProperties());
            this.versionOfMonitor = template.getObVersion();
            return versionOfMonitor;
        }
    }

    /**
     * Rollup counts as disabled when any one of three switches applies: the global rollup flag,
     * the worker flag, or a monitor version before 2.2.0 combined with the 147x flag. The flags
     * are checked first, so the version lookup and its possible connection only happen when both
     * are false.
     */
    public boolean rollUpDisabled() {
        if (isSqlStatRollupDisabled()) {
            return true;
        }
        if (isSqlStatRollupWorkerDisabled()) {
            return true;
        }
        // Example with defaults: both flags false and the 147x flag true, so a monitor reporting a
        // version before 2.2.0 disables rollup, while one at 2.2.0 or later leaves it enabled.
        if (ObSdkUtils.versionBefore(getVersionOfMonitor(), "2.2.0") && isSqlStatRollupWorkerDisabledInOb147x()) {
            return true;
        }

        return false;
    }


    /**
     * Throws the exceed-range error carrying the limit when the interval is strictly longer than
     * topPlanMaxQueryRange; with the 7d default, exactly 7 days passes and 7 days plus one second
     * throws.
     */
    public void checkTopPlanMaxQueryRange(Interval interval) {
        if (interval.duration().compareTo(topPlanMaxQueryRange) > 0) {
            throw ErrorCodes.PERF_SQL_EXCEED_MAX_TIME_RANGE.exception(topPlanMaxQueryRange);
        }
    }

    /**
     * Same strict-greater rule as the other range checks, using sqlTrendsMaxQueryRange as both the
     * bound and the error argument.
     */
    public void checkSqlTrendsMaxQueryRange(Interval interval) {
        if (interval.duration().compareTo(sqlTrendsMaxQueryRange) > 0) {
            throw ErrorCodes.PERF_SQL_EXCEED_MAX_TIME_RANGE.exception(sqlTrendsMaxQueryRange);
        }
    }

    /**
     * Same strict-greater rule, using highRiskSqlMaxQueryRange.
     */
    public void checkHighRiskSqlQueryRange(Interval interval) {
        if (interval.duration().compareTo(highRiskSqlMaxQueryRange) > 0) {
            throw ErrorCodes.PERF_SQL_EXCEED_MAX_TIME_RANGE.exception(highRiskSqlMaxQueryRange);
        }
    }

    /**
     * Picks the stat level for a query-digest query. Age of the begin time is checked first: older
     * than the level 1 retention gives 2, older than the level 0 retention gives 1. Only intervals
     * starting inside level 0 retention are then graded by length. With defaults (2d, 8d, 30m,
     * 2h), a begin 3 days before today's UTC midnight gives 1, a 20-minute interval from this
     * morning gives 0, 90 minutes gives 1 and 5 hours gives 2.
     */
    public int getQueryDigestQueryLevel(final Interval interval) {
        final Instant beginTime = interval.start;
        final Instant startOfToday = TimeUtils.atUtcStartOfDay(Instant.now());
        final Instant startOfLevel0 = startOfToday.minus(sqlStatLevel0Retention);
        final Instant startOfLevel1 = startOfToday.minus(sqlStatLevel1Retention);
        // Level 1 retention is checked before level 0, so a begin time older than both maps to 2,
        // not 1.
        if (beginTime.isBefore(startOfLevel1)) {
            return 2;
        }
        if (beginTime.isBefore(startOfLevel0)) {
            return 1;
        }
        if (interval.duration().compareTo(sqlStatLevel0QueryIntervalOfQueryDigest) <= 0) {
            return 0;
        }
        if (interval.duration().compareTo(sqlStatLevel1QueryIntervalOfQueryDigest) <= 0) {
            return 1;
        }
        return 2;
    }

    /**
     * Computes the trend-point width for a level: the level's record granularity multiplied by the
     * integer quotient of (query seconds / record seconds) / queryDigestTrendPoints, never less
     * than one record granularity. Integer division drops remainders at both steps. Above one
     * minute the result is cut down to whole minutes. Example with a 20s record granularity, 25m
     * query and 15 points: 1500/20 = 75 points, 75/15 = 5, giving 100s, trimmed to 60s.
     */
    public Duration getQueryDigestGranularity(int level, Duration queryDuration) {
        Duration recordGranularity = getSqlSpecs().get(level).granularity;
        Duration granularity = recordGranularity;
        long points = queryDuration.getSeconds() / recordGranularity.getSeconds();
        long multiply = points / queryDigestTrendPoints;
        // Adds the record granularity multiply-1 times; when multiply is 0 or 1 the loop does not
        // run and the width stays at one record granularity.
        while (multiply > 1) {
            granularity = granularity.plus(recordGranularity);
            multiply--;
        }
        // Remainder of the width in seconds past whole minutes; only subtracted when the width
        // exceeds one minute, so sub-minute widths such as 20s stay as they are.
        long seconds = granularity.getSeconds() % Duration.ofMinutes(1).getSeconds();
        if (granularity.compareTo(Duration.ofMinutes(1)) > 0) {
            granularity = granularity.minusSeconds(seconds);
        }
        return granularity;
    }

    /**
     * Same strict-greater rule as the other range checks, using newSqlMaxQueryRange.
     */
    public void checkNewSqlQueryRange(Interval interval) {
        if (interval.duration().compareTo(newSqlMaxQueryRange) > 0) {
            throw ErrorCodes.PERF_SQL_EXCEED_MAX_TIME_RANGE.exception(newSqlMaxQueryRange);
        }
    }

    /**
     * Picks the level for a summary query from the begin time alone: before today's UTC midnight
     * minus the level 1 retention gives 2, before midnight minus the level 0 retention gives 1,
     * otherwise 0. Unlike getQueryDigestQueryLevel, a long interval starting recently still gets
     * level 0. With defaults, a begin 5 days before midnight gives 1.
     */
    public int getSqlStatSummeryQueryLevel(final Interval interval) {
        final Instant beginTime = interval.start;
        final Instant startOfToday = TimeUtils.atUtcStartOfDay(Instant.now());
        final Instant startOfLevel0 = startOfToday.minus(sqlStatLevel0Retention);
        final Instant startOfLevel1 = startOfToday.minus(sqlStatLevel1Retention);
        if (beginTime.isBefore(startOfLevel1)) {
            return 2;
        }
        if (beginTime.isBefore(startOfLevel0)) {
            return 1;
        }
        return 0;
    }
}
