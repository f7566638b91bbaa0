/*
 * Holds the criteria for a high-risk SQL query: a required cluster, tenant and time window, plus
 * optional database, text and filter fields.
 */
package com.veldevel.ocp.perf.sql.param;

import java.time.OffsetDateTime;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;
import lombok.extern.slf4j.Slf4j;

@Slf4j
@Builder
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class HighRiskSqlParam {
    /**
     * Lombok's null checks make build() and the setters throw NullPointerException when any of the
     * four required fields is null.
     */
    @NonNull
    private Long clusterId;
    @NonNull
    private Long tenantId;
    @NonNull
    private OffsetDateTime startTime;
    @NonNull
    private OffsetDateTime endTime;

    private String dbName;

    private Boolean inner;
    private String sqlText;

    private Integer sqlTextLength;

    public String filterExpression;
}
