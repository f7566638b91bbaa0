/*
 * Holds a SQL statement's text and context: full and parameterized text, user, database,
 * identifiers, type and referenced table names. getTableAliasMap turns the table names into a
 * lookup from alias to table entry, builds it once, keeps it in tableAliasMap and hides it from
 * JSON.
 */
package com.veldevel.ocp.perf.sql.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.apache.commons.collections4.CollectionUtils;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class SqlText {

    @Schema(description = "SQL全文本")
    private String fulltext;

    @Schema(description = "数据库用户名")
    private String userName;

    @Schema(description = "SQL里的表名")
    private List<String> tables;

    /**
     * The builder sets this to true when it is not given; the all-field constructor takes whatever
     * is passed.
     */
    @Schema(description = "SQL是否能绑定outline, 2270以下的版本要求 select后第一个字符必须为空格")
    @Builder.Default
    private Boolean supportOutline = true;

    @Schema(description = "SQL参数化后的文本")
    private String statement;

    @Schema(description = "数据库名")
    private String dbName;

    @Schema(description = "sqlId")
    private String sqlId;

    @Schema(description = "sqlType")
    private String sqlType;

    /**
     * A map set here through the setter or constructor is returned as is, never rebuilt from
     * tables.
     */
    @JsonIgnore
    private Map<String, String> tableAliasMap;

    /**
     * Maps each alias (text in parentheses, else the part after the first dot, else the name itself)
     * to its table entry; the result is cached.
     */
    @JsonIgnore
    public Map<String, String> getTableAliasMap() {
        // A cached map is returned even if tables changed later, unless this field is set back to
        // null.
        if (this.tableAliasMap != null) {
            return this.tableAliasMap;
        } else if (CollectionUtils.isEmpty(tables)) {
            // This empty result is not cached and cannot be modified.
            return Collections.emptyMap();
        }

        Map<String, String> res = new HashMap<>();
        for (String table : tables) {
            int i = table.indexOf("(");
            int j = table.indexOf(")");
            // The alias needs text before "(" and a later ")": "db.orders(o)" gives i=9, j=11,
            // alias "o".
            if (i > 0 && j > i) {
                String alias = table.substring(i + 1, j);
                // A repeated alias is overwritten, so the later table in the list wins.
                res.put(alias, table);
            } else {
                int k = table.indexOf(".");
                // Only the first dot counts: "a.b.c" maps under "b.c"; a leading dot (k=0) keys by
                // the whole name.
                if (k > 0) {
                    res.put(table.substring(k + 1), table);
                } else {
                    res.put(table, table);
                }
            }
        }

        // The cached map is mutable, and later calls return this same instance.
        this.tableAliasMap = res;
        return res;
    }
}
