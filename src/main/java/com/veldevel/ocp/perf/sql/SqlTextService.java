/*
 * Declares lookups of SQL text and SQL info, keyed by a parameter object, a raw audit entry or an
 * SqlStatDataContext, in single and batch form.
 */
package com.veldevel.ocp.perf.sql;

import com.veldevel.ocp.perf.sql.entity.SqlAuditRawStatEntity;
import com.veldevel.ocp.perf.sql.model.SqlInfo;
import com.veldevel.ocp.perf.sql.model.SqlText;
import com.veldevel.ocp.perf.sql.param.BatchQuerySqlTextParam;
import com.veldevel.ocp.perf.sql.param.QuerySqlTextParam;

import java.util.List;
import java.util.Set;

public interface SqlTextService {

    SqlText getAny(QuerySqlTextParam param);

    SqlInfo getAny(SqlAuditRawStatEntity entry);

    SqlText getAny(SqlStatDataContext context, QuerySqlTextParam param);

    /**
     * Results come back as a Set, so equal SqlText values appear only once.
     */
    Set<SqlText> batchGetSqlText(BatchQuerySqlTextParam param);

    /**
     * Looks up by SQL id and server within a context already built.
     */
    SqlInfo get(SqlStatDataContext context, String sqlId, String server);

    List<String> listSqlIdForDynamicSql(QuerySqlTextParam param);
}
