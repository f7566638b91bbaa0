/*
 * Stand-in for the column model of the database SDK: the name this module reads.
 */
package com.veldevel.ocp.obsdk.operator.sql.model;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class ObColumn {
    private String columnName;
}
