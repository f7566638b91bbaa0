/*
 * Pairs an expression string with a value of any type; Lombok adds accessors and a builder.
 */
package com.veldevel.ocp.perf.sql.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class CustomColumn {

    public String expression;

    public Object value;

}
