/*
 * Carries a table's database name, table name and the text of its CREATE TABLE statement; Lombok
 * supplies accessors plus no-argument and all-fields constructors.
 */
package com.veldevel.ocp.perf.sql.model;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class CreateTableInfo {

    @Schema(description = "数据库名")
    private String dbName;

    @Schema(description = "表名")
    private String tableName;

    @Schema(description = "建表语句")
    private String createTableSql;

}
