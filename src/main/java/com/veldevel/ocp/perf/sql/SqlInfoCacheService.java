package com.veldevel.ocp.perf.sql;

import com.veldevel.ocp.perf.sql.entity.SqlAuditRawStatEntity;
import com.veldevel.ocp.perf.sql.entity.SqlAuditSampleEntity;
import com.veldevel.ocp.perf.sql.entity.SqlTextEntity;
import com.veldevel.ocp.perf.sql.model.SqlAuditSample;
import com.veldevel.ocp.perf.sql.model.SqlAuditStatSummary;
import com.veldevel.ocp.perf.sql.model.SqlInfo;

import java.time.Instant;
import java.util.Map;
import java.util.Set;

import lombok.Generated;

/**
 * A cache service to fetch SqlInfo of sql audit summary.
 * This interface hide the cross ob tenant detail,
 * so other services can ignore the key fields of cluster id and ob tenant db id.
 */
public interface SqlInfoCacheService {

    SqlInfo get(LoadingCacheContext loadingContext, SqlAuditRawStatEntity entity);

    SqlInfo get(SqlAuditRawStatEntity entity);

    SqlInfo get(SqlAuditSampleEntity entity);

    SqlInfo onlyGet(SqlAuditRawStatEntity entity);

    SqlInfo onlyGet(SqlAuditSampleEntity entity);

    /**
     * Cache will be filled if necessary.
     *
     * @param context stat data context
     * @return sqlInfoMap
     */
    Map<Instant, Map<EntryKey, SqlInfo>> getSqlInfoMap(SqlStatDataContext context,
            Map<Instant, Set<String>> sqlIdsByTime);

    /**
     * Context will be created by its cluster id and ob db id, the sql id list will be merged.
     *
     * @param context context with unified tenant
     * @param sqlId One of the sql id in the context
     * @return the SqlInfo in the sql cache
     */
    SqlInfo get(SqlStatDataContext context, String sqlId, Long obDbId, String dbNameHeaderOfQuery);

    SqlInfo getFromCacheAndDB(SqlAuditRawStatEntity entity);

    SqlInfo getFromCacheAndDB(SqlAuditSampleEntity sample);

    final class EntryKey {

        public final long obDbId;
        public final String sqlId;

        public static EntryKey from(SqlAuditSampleEntity e) {
            return new EntryKey(e.obDbId, e.sqlId.intern());
        }

        public static EntryKey from(SqlAuditRawStatEntity e) {
            return new EntryKey(e.obDbId, e.sqlId.intern());
        }

        public static EntryKey from(SqlTextEntity e) {
            return new EntryKey(e.obDbId, e.sqlId.intern());
        }

        public static EntryKey from(SqlAuditStatSummary e) {
            return new EntryKey(e.getObDbId(), e.getSqlId().intern());
        }

        public static EntryKey from(SqlInfo e) {
            return new EntryKey(e.dbId, e.sqlId.intern());
        }

        public static EntryKey from(SqlAuditSample e) {
            return new EntryKey(e.obDbId, e.sqlId.intern());
        }

        @Override
        @Generated
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof EntryKey)) {
                return false;
            }
            final EntryKey other = (EntryKey) o;
            if (this.obDbId != other.obDbId) {
                return false;
            }
            final Object this$sqlId = this.sqlId;
            final Object other$sqlId = other.sqlId;
            if (this$sqlId == null ? other$sqlId != null : !this$sqlId.equals(other$sqlId)) {
                return false;
            }
            return true;
        }

        @Override
        @Generated
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final long $obDbId = this.obDbId;
            result = result * PRIME + (int) ($obDbId >>> 32 ^ $obDbId);
            final Object $sqlId = this.sqlId;
            result = result * PRIME + ($sqlId == null ? 43 : $sqlId.hashCode());
            return result;
        }

        @Override
        @Generated
        public String toString() {
            return "SqlInfoCacheService.EntryKey(obDbId=" + this.obDbId + ", sqlId=" + this.sqlId + ")";
        }

        @Generated
        public EntryKey(final long obDbId, final String sqlId) {
            this.obDbId = obDbId;
            this.sqlId = sqlId;
        }
    }
}
