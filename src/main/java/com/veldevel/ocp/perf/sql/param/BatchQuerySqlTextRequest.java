/*
 * Request body for a batch SQL text query: a list of entries, each naming a database and an SQL
 * ID.
 */
package com.veldevel.ocp.perf.sql.param;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotEmpty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class BatchQuerySqlTextRequest {
    /**
     * Bean validation rejects both a missing and an empty list, reporting the message key in
     * braces.
     */
    @Schema(description = "要查询的SQL列表, 格式为：[{数据库名、sqlId}]")
    @NotEmpty(message = "{error.common.field.value.not.empty}")
    public List<PerfQuerySql> sqlList;

    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    @Builder
    public static class PerfQuerySql {
        @Schema(description = "数据库名")
        public String dbName;
        @Schema(description = "sqlId")
        public String sqlId;
    }

}
