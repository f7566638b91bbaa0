/*
 * Stand-in for the SQL type enum of the server that loads this module: the members this module uses.
 */
package com.veldevel.ocp.common.sql;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public enum SqlType {
    SELECT, INSERT, REPLACE, DELETE, UPDATE, OTHER;

    private static final Pattern FIRST_WORD = Pattern.compile("^\\W*(\\w+)");

    /**
     * Reads the type from the first word of the text; anything else is OTHER.
     */
    public static SqlType quickParseSqlType(String sqlText) {
        Matcher matcher = FIRST_WORD.matcher(sqlText == null ? "" : sqlText);
        if (matcher.find()) {
            for (SqlType type : values()) {
                if (type != OTHER && type.name().equalsIgnoreCase(matcher.group(1))) {
                    return type;
                }
            }
        }
        return OTHER;
    }
}
