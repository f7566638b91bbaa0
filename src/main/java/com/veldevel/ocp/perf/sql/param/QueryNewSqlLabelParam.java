/*
 * Groups a cluster, tenant and time window with a list of statement identifiers to query SQL
 * labels for; no field here is null-checked.
 */
package com.veldevel.ocp.perf.sql.param;

import java.time.OffsetDateTime;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
@AllArgsConstructor
@Builder
public class QueryNewSqlLabelParam {
    public OffsetDateTime startTime;

    public OffsetDateTime endTime;

    public Long clusterId;

    public Long tenantId;

    /**
     * Each element names one statement by its database name and SQL ID.
     */
    public List<NewSqlLabelParam> sqlList;
}
