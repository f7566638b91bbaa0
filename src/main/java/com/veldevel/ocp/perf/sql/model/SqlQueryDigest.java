/*
 * Groups two lists of statistics for one SQL query: overall execution counts and counts broken
 * down by database.
 */
package com.veldevel.ocp.perf.sql.model;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Collections;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The builder and no-arg constructor leave unset lists null; empty() is the way to get empty lists
 * instead.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class SqlQueryDigest {

    @Schema(description = "执行次数统计")
    private List<ExecutionStatistics> executionStat;

    @Schema(description = "数据库维度的执行次数统计")
    private List<DatabaseStatistics> databaseStat;

    /**
     * Both lists come from Collections.emptyList, so callers can iterate without null checks, but
     * adding to them throws UnsupportedOperationException.
     */
    public static SqlQueryDigest empty() {
        return SqlQueryDigest.builder()
                .executionStat(Collections.emptyList())
                .databaseStat(Collections.emptyList())
                .build();
    }
}
