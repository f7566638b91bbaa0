/*
 * Identifies one SQL statement by database name and SQL ID, with an optional database ID; Lombok
 * adds a builder, both constructors and accessors.
 */
package com.veldevel.ocp.perf.sql.param;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class NewSqlLabelParam {
    @NonNull
    public String dbName;
    public Long obDbId;
    @NonNull
    public String sqlId;
}
