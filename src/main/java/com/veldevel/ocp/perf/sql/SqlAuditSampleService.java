/*
 * Contract for sampled SQL-audit records: slow SQL per tenant or cluster, paged sample lists, raw
 * sample texts, a cluster slow-SQL tendency series and the conversion of sample entities into DTOs
 * within a data context.
 */
package com.veldevel.ocp.perf.sql;

import com.veldevel.ocp.perf.sql.entity.SqlAuditSampleEntity;
import com.veldevel.ocp.perf.sql.model.RequestingSqlText;
import com.veldevel.ocp.perf.sql.model.SeriesValue;
import com.veldevel.ocp.perf.sql.model.SqlAuditSample;
import com.veldevel.ocp.perf.sql.model.SqlAuditStatSummary;
import com.veldevel.ocp.perf.sql.param.QuerySqlAuditSampleParam;
import com.veldevel.ocp.perf.sql.param.QuerySqlAuditSampleRawTextParam;
import com.veldevel.ocp.perf.sql.param.QueryTopSqlParam;

import java.time.OffsetDateTime;
import java.util.List;

import org.springframework.data.domain.PageImpl;

public interface SqlAuditSampleService {

    List<SqlAuditStatSummary> slowSql(QueryTopSqlParam param);

    PageImpl<SqlAuditSample> listSqlAuditSamples(QuerySqlAuditSampleParam param);

    List<String> listSqlAuditSampleRawText(QuerySqlAuditSampleRawTextParam param);

    /**
     * The flag tells the conversion whether to drop samples whose result would be null; the
     * context and requested-text meta control how SQL info and text are filled in.
     */
    List<SqlAuditSample> toDto(List<SqlAuditSampleEntity> entityList, SqlStatDataContext context,
            RequestingSqlText meta, boolean filterOutNullSamples);

    List<SqlAuditStatSummary> clusterSlowSql(QueryTopSqlParam param);

    /**
     * The parameter names mark the range as start inclusive and end exclusive, so adjacent ranges
     * do not count a point twice.
     */
    List<SeriesValue> clusterSlowSqlTendency(Long clusterId, OffsetDateTime startTimeInclusive,
            OffsetDateTime endTimeExclusive);
}
