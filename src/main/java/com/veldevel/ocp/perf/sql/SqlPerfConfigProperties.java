/*
 * Defines, as one read-only contract, the settings for SQL performance features: statistics
 * collection, rollup workers, caches, query ranges, trends and advisors. Callers ask for a value
 * each time they need it. Most accessors take a cluster id and a tenant id, so an implementation
 * can answer differently per cluster and tenant. The parameterless accessors carry no such scope.
 * The memory conversion is the only behaviour defined here and builds on the gigabyte accessor, so
 * implementers supply every other method.
 */
package com.veldevel.ocp.perf.sql;

import com.veldevel.ocp.perf.sql.model.StatSpecList;

import java.time.Duration;

/**
 * Offers getters only, so values reach callers solely through these methods. The ids are boxed
 * Long parameters, so an implementation can be handed null for either.
 */
public interface SqlPerfConfigProperties {

    boolean sqlCuringEnabled();

    String sqlCuringConfig(Long clusterId, Long tenantId);

    int slowSqlAlarmThreshold(Long clusterId, Long tenantId);

    boolean enableSlowSqlAlarm(Long clusterId, Long tenantId);

    double sqlCpuPercentLimitOfAnomalyEventAnalyzer(Long clusterId, Long tenantId);

    boolean limitSqlStatCollectReturnRows(Long clusterId, Long tenantId);

    /**
     * This method and getTopSqlLimit further down take the same parameters but are declared
     * independently, so each implementation decides whether they agree; slowSqlLimit and
     * getSlowSqlLimit form a similar pair.
     */
    int topSqlLimit(Long clusterId, Long tenantId);

    boolean limitSlowSqlCollectReturnRows(Long clusterId, Long tenantId);

    boolean mergeDynamicSql(Long clusterId, Long tenantId);

    boolean splitQueryRangeByRollUpResult(Long clusterId, Long tenantId);

    int slowSqlLimit(Long clusterId, Long tenantId);

    int sqlStatCollectIntervalSeconds(Long clusterId, Long tenantId);

    int slowSqlCollectIntervalSeconds(Long clusterId, Long tenantId);

    int planStatCollectIntervalSeconds(Long clusterId, Long tenantId);

    int ocpAgentMemoryLimitGigabyte(Long clusterId);

    /**
     * Derived from the gigabyte limit rather than configured separately, so the two cannot
     * disagree: a limit of 4 gives 4 * 1024 = 4096 megabytes. The product is computed in int, so a
     * gigabyte value of 2097152 or more wraps past Integer.MAX_VALUE.
     */
    default int ocpAgentMemoryLimitMegaBytes(Long clusterId) {
        return ocpAgentMemoryLimitGigabyte(clusterId) * 1024;
    }

    StatSpecList getSqlStatSpecs(Long clusterId, Long tenantId);

    int getPreparePartitionAheadDays();

    boolean isSqlStatRollupDisabled(Long clusterId, Long tenantId);

    Duration getSqlStatRollupScheduleInitialDelay();

    Duration getSqlStatRollupSchedulePeriod();

    boolean isSqlStatRollupWorkerDebug();

    boolean isSqlStatRollupWorkerDisabled();

    boolean isSqlStatRollupWorkerDisabledInOb147x();

    int getSqlStatRollupMaxContinuousOperations();

    int getSqlStatRollupWorkerCoreSize();

    int getSqlStatRollupWorkerMaxSize();

    int getSqlStatRollupClientSideBatchSize();

    Duration getSqlStatRollupDelayWarning();

    Duration getSqlStatRollupMaxCatchUp();

    /**
     * Unscoped timeout; the overload taking cluster and tenant ids lets a caller ask for a scoped
     * value instead, and nothing here ties the two together.
     */
    int getQueryTimeout();

    boolean isPlanStatRollupDisabled(Long clusterId, Long tenantId);

    double getInnerSqlThreshold();

    int getQueryTimeout(Long clusterId, Long tenantId);

    Duration getMaxQueryRange(Long clusterId, Long tenantId);

    Duration getTopPlanMaxQueryRange(Long clusterId, Long tenantId);

    Duration getSqlTrendsMaxQueryRange(Long clusterId, Long tenantId);

    Duration getHighRiskSqlMaxQueryRange(Long clusterId, Long tenantId);

    int getTopSqlLimit(Long clusterId, Long tenantId);

    int getTopSqlQueryParallel(Long clusterId, Long tenantId);

    /**
     * Target, leading and trailing point counts are three separate settings, mirrored by the plan
     * trend trio below; no relation between them is enforced by this contract.
     */
    int getSqlTrendsTargetPoints();

    int getSqlTrendsLeadingPoints();

    int getSqlTrendsTrailingPoints();

    boolean isSqlTrendsTolerateInvalidDbname();

    int getPlanTrendsTargetPoints();

    int getPlanTrendsLeadingPoints();

    int getPlanTrendsTrailingPoints();

    int getSlowSqlLimit(Long clusterId, Long tenantId);

    boolean isCountSlowSqlExplicitly(Long clusterId, Long tenantId);

    int getSqlInfoTextShortLength(Long clusterId, Long tenantId);

    int getSqlInfoTextMaxLength(Long clusterId, Long tenantId);

    Duration getSqlInfoCacheExpiration();

    Duration getSqlInfoSecondaryCacheExpiration();

    int getSqlInfoCacheKey1Size();

    int getSqlInfoCacheKey2Size();

    int getSqlInfoCacheLoadLimit();

    String getSqlInfoNotLoadedText();

    Duration getPlanInfoCacheExpiration();

    int getPlanInfoCacheSize();

    Duration getDbObIdCacheExpiration();

    int getObDbIdCacheSize();

    Duration getDbNameCacheExpiration();

    int getDbNameCacheSize();

    Duration getClusterCacheExpiration();

    int getClusterCacheSize();

    Duration getSqlAuditSampleRetention(Long clusterId, Long tenantId);

    Duration getTenantCacheExpiration();

    int getTenantCacheSize();

    /**
     * Intervals, minimum intervals and retentions for levels 0, 1 and 2 are each configured on
     * their own, and this contract does not require them to be ordered by level.
     */
    Duration getSqlStatLevel0QueryInterval(Long clusterId, Long tenantId);

    Duration getSqlStatLevel1QueryInterval(Long clusterId, Long tenantId);

    Duration getSqlStatLevel1MinQueryInterval(Long clusterId, Long tenantId);

    int getMaximumServerNumToQuerySingleLevel(Long clusterId, Long tenantId);

    Duration getSqlStatLevel2MinQueryInterval(Long clusterId, Long tenantId);

    Duration getSqlStatLevel0Retention(Long clusterId, Long tenantId);

    Duration getSqlStatLevel1Retention(Long clusterId, Long tenantId);

    boolean isDisplayParseFailedSql(Long clusterId, Long tenantId);

    boolean isTopSqlQuerySqlInfoFromCacheDirectly(Long clusterId, Long tenantId);

    boolean isSlowSqlQuerySqlInfoFromCacheDirectly(Long clusterId, Long tenantId);

    boolean isFlushSqlInfoToCache(Long clusterId, Long tenantId);

    boolean isEnableSqlParseService(Long clusterId, Long tenantId);

    boolean isEnableHighRiskSqlInspectService(Long clusterId, Long tenantId);

    int getQueryDigestLimit(Long clusterId, Long tenantId);

    int getQueryDigestTrendPoints(Long clusterId, Long tenantId);

    Duration getSqlStatLevel0QueryIntervalOfQueryDigest(Long clusterId, Long tenantId);

    Duration getSqlStatLevel1QueryIntervalOfQueryDigest(Long clusterId, Long tenantId);

    int getSqlInfoCacheServiceParallelism();

    int getMinSqlCountToUseParallelism(Long clusterId, Long tenantId);

    /**
     * Unscoped companion of the scoped overload above, following the same pattern as the two
     * getQueryTimeout methods.
     */
    int getMinSqlCountToUseParallelism();

    Duration getTopPlanMaxQueryRangeOfAdvisor(Long clusterId, Long tenantId);

    double getCpuTimeRatioOfPlanComparison(Long clusterId, Long tenantId);

    int getElapsedTimeMsThresholdForIndexAdvisor(Long clusterId, Long tenantId);

    int getCpuTimeMsThresholdForIndexAdvisor(Long clusterId, Long tenantId);

    boolean isParameterizeSql(Long clusterId, Long tenantId);

    boolean isParseSqlType(Long clusterId, Long tenantId);

    Duration getNewSqlMaxQueryRange(Long clusterId, Long tenantId);

    int getNewSqlLimit(Long clusterId, Long tenantId);

    boolean isEnableHighRiskSqlService(Long clusterId, Long tenantId);

    Duration getContextExpiration();

    int getContextCacheSize();

    boolean isUseAntlr();

    /**
     * Returns the same StatSpecList type as getSqlStatSpecs, but as a separate accessor, so each
     * spec list can be configured on its own.
     */
    StatSpecList getSqlSpecs(Long clusterId, Long tenantId);

    StatSpecList getPlanSpecs(Long clusterId, Long tenantId);

    int topSqlQueryVersion(Long clusterId, Long tenantId);

    /**
     * Like the other parameterless accessors, these last two cannot vary per cluster or tenant.
     */
    int topNInRollup();

    int ashQueryTimeout();
}
