/*
 * Contract for new-SQL statistics: one query returns per-SQL audit summaries, the other returns
 * statistics grouped by label.
 */
package com.veldevel.ocp.perf.sql;

import com.veldevel.ocp.perf.sql.model.NewSqlLabelStat;
import com.veldevel.ocp.perf.sql.model.SqlAuditStatSummary;
import com.veldevel.ocp.perf.sql.param.QueryNewSqlLabelParam;
import com.veldevel.ocp.perf.sql.param.QueryNewSqlParam;

import java.util.List;

public interface NewSqlStatService {

    List<SqlAuditStatSummary> newSql(QueryNewSqlParam param);

    /**
     * Takes a separate parameter type from newSql, so label statistics are queried on their own
     * and not derived from a newSql call.
     */
    List<NewSqlLabelStat> label(QueryNewSqlLabelParam param);
}
