/*
 * Carries a required start and end time plus a required list of NewSqlLabelParam entries, checked
 * by Jakarta Bean Validation with message keys; Lombok supplies accessors, both constructors and a
 * builder.
 */
package com.veldevel.ocp.perf.sql.param;

import jakarta.validation.constraints.NotNull;

import java.time.OffsetDateTime;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class QueryNewSqlLabelParamAggregation {

    @NotNull(message = "{error.new-sql.start-time.value.not.null}")
    OffsetDateTime startTime;

    @NotNull(message = "{error.new-sql.end-time.value.not.null}")
    OffsetDateTime endTime;

    @NotNull(message = "{error.new-sql.sql-list.value.not.null}")
    List<NewSqlLabelParam> sqlList;
}
