/*
 * Carries the parameters for a top-plan query on one SQL ID within a cluster and tenant. The
 * Lombok builder feeds the hand-written constructor, which turns the start and end times into an
 * Interval. The boolean flags choose which extra data is attached to the result.
 */
package com.veldevel.ocp.perf.sql.param;

import com.veldevel.ocp.common.time.Interval;
import com.veldevel.ocp.perf.sql.util.SqlStatUtils;

import java.time.OffsetDateTime;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;

@ToString
@Setter
@Getter
@EqualsAndHashCode
public class QueryTopPlanParam {
    @NonNull
    public Interval interval;
    @NonNull
    public Long clusterId;
    @NonNull
    public Long tenantId;
    @NonNull
    public String sqlId;

    public Long serverId;

    public String dbName;

    public Long obDbId;
    // attach diagnosis result
    private boolean attachDiagnosis;
    // attach sql plan explain
    private boolean attachPlanExplain;
    // when attach sql plan explain, should attach outline binding status
    private boolean attachOutlineBindingStatus;

    public boolean dynamicSql;

    /**
     * The builder takes separate start and end times, not an Interval, and its generated class is
     * named Builder.
     */
    @lombok.Builder(builderClassName = "Builder")
    public QueryTopPlanParam(OffsetDateTime startTime, OffsetDateTime endTime, Long clusterId, Long tenantId,
            String sqlId, Long serverId, String dbName, Long obDbId, boolean attachDiagnosis, boolean attachPlanExplain,
            boolean dynamicSql, boolean attachOutlineBindingStatus) {
        // Only the Interval from SqlStatUtils.validateInterval is kept; the raw start and end
        // times are not stored.
        this.interval = SqlStatUtils.validateInterval(startTime, endTime);
        this.clusterId = clusterId;
        this.tenantId = tenantId;
        this.sqlId = sqlId;
        this.serverId = serverId;
        this.dbName = dbName;
        this.obDbId = obDbId;
        this.attachDiagnosis = attachDiagnosis;
        this.attachPlanExplain = attachPlanExplain;
        // The constructor stores this flag whatever attachPlanExplain is.
        this.attachOutlineBindingStatus = attachOutlineBindingStatus;
        this.dynamicSql = dynamicSql;
    }
}
