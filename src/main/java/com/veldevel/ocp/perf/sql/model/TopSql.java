/*
 * Groups SQL audit summaries by user, database and SQL id. It answers lookups by that key and
 * tells whether a summary is among the top N by total elapsed time. The constructor groups every
 * summary once, and existsInTopN builds its top-N grouping on its first call.
 */
package com.veldevel.ocp.perf.sql.model;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.springframework.util.CollectionUtils;

@Data
public class TopSql {

    List<SqlAuditStatSummary> sqlAudits;
    Map<SqlAuditKey, List<SqlAuditStatSummary>> sqlAuditMap;
    volatile Map<SqlAuditKey, List<SqlAuditStatSummary>> topN;
    /**
     * sqlAudits must not be null; summaries with the same key share one list, in input order.
     */
    public TopSql(List<SqlAuditStatSummary> sqlAudits) {
        this.sqlAudits = sqlAudits;
        this.sqlAuditMap = sqlAudits.stream().collect(Collectors.groupingBy(
            s->SqlAuditKey.builder().obUserId(s.getObUserId()).obDbId(s.getObDbId()).sqlId(s.getSqlId()).build()));
    }

    public boolean existsInTopN(SqlAuditStatSummary summary, int top) {
        // The ranking is built only once, using the first call's top, and later calls with a
        // different top reuse it.
        if (this.topN == null) {
            // With sums of 9, 7 and 5 and top 2, only the 9 and 7 summaries are kept, so a key
            // found only in the 5 summary gives false.
            this.topN = this.sqlAudits.stream().sorted(Comparator.comparingDouble(SqlAuditStatBase::getSumElapsedTime).reversed()).limit(top)
                .collect(Collectors.groupingBy(s->SqlAuditKey.builder().obUserId(s.getObUserId()).obDbId(s.getObDbId()).sqlId(s.getSqlId()).build()));
        }
        SqlAuditKey key = SqlAuditKey.builder().obUserId(summary.getObUserId()).obDbId(summary.getObDbId()).sqlId(summary.getSqlId()).build();
        return this.topN.containsKey(key);
    }

    /**
     * Returns the first summary grouped under the key, or empty when the key is unknown.
     */
    public Optional<SqlAuditStatSummary> get(SqlAuditKey key) {
        List<SqlAuditStatSummary> list = this.sqlAuditMap.get(key);
        if (CollectionUtils.isEmpty(list)) {
            return Optional.empty();
        }
        return Optional.ofNullable(list.get(0));
    }
    /**
     * Same lookup built from the summary's own key fields, but returns null instead of an
     * Optional.
     */
    public SqlAuditStatSummary get(SqlAuditStatSummary s) {
        SqlAuditKey key = SqlAuditKey.builder().obUserId(s.getObUserId()).obDbId(s.getObDbId()).sqlId(s.getSqlId()).build();
        List<SqlAuditStatSummary> list = sqlAuditMap.getOrDefault(key, Collections.emptyList());
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        return list.get(0);
    }

    @Data
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class SqlAuditKey {
        public Long obDbId;
        public Long obUserId;
        public String sqlId;
    }
}
