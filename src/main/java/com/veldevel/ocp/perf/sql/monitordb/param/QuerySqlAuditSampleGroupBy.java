package com.veldevel.ocp.perf.sql.monitordb.param;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class QuerySqlAuditSampleGroupBy {

    /**
     * Keeps only the SQL whose text contains this value; empty means no text filter.
     */
    public String sqlText;
}
