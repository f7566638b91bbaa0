/*
 * Holds the metadata of one table: its names, DDL, size statistics, partition columns, indexes and
 * columns. The four-argument constructor builds the name-to-column map that getColumn reads, and
 * the set of column names.
 */
package com.veldevel.ocp.perf.sql.model;

import com.veldevel.ocp.obops.database.model.TableIndex;
import com.veldevel.ocp.obsdk.operator.sql.model.ObColumn;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class TableSchema {

    private String dbName;
    private String tableName;
    private String ddl;

    private Long partitionCount;
    private Long rowCount;
    private Long blockCount;
    private Long emptyBlockCount;
    private Double avgRowLength;

    private List<ObColumn> partitionColumns;
    private List<TableIndex> indexes;
    private List<ObColumn> columns;
    private Set<String> columnNames;
    public Map<String, ObColumn> columnMap;

    /**
     * Matches the exact column name and returns null when no column has that name.
     */
    public ObColumn getColumn(String column) {
        return this.columnMap.get(column);
    }

    public TableSchema(String dbName, String tableName, List<ObColumn> columns, List<TableIndex> indexes) {
        this.dbName = dbName;
        this.tableName = tableName;
        this.columns = columns;
        this.indexes = indexes;
        // The map is created even when columns is null, so getColumn then returns null;
        // columnNames stays null in that case.
        this.columnMap = new HashMap<>();
        if(columns != null) {
            for(ObColumn c : columns) {
                // If two columns share a name, the later one in the list replaces the earlier one.
                columnMap.put(c.getColumnName(), c);
            }
            // Copies the keys, so editing columnNames leaves columnMap unchanged.
            this.columnNames = new HashSet<>(columnMap.keySet());
        }
    }
}
