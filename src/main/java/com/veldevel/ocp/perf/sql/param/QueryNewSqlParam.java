/*
 * Holds query filters: cluster and tenant are mandatory, every other field may stay null; Lombok
 * generates accessors, an all-args constructor and a builder, without a no-args constructor.
 */
package com.veldevel.ocp.perf.sql.param;

import java.time.OffsetDateTime;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NonNull;

@Data
@AllArgsConstructor
@Builder
public class QueryNewSqlParam {

    @NonNull
    private Long clusterId;
    @NonNull
    private Long tenantId;
    public Long serverId;
    private String sqlId;
    private Boolean inner;
    private String sqlText;
    private OffsetDateTime startTime;
    private OffsetDateTime endTime;
    private Integer sqlTextLength;
    public List<String> customColumns;
    private String filterExpression;
    private Long limit;
}
