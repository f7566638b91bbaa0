/*
 * MyBatis mapper that reads and appends collection-configuration history rows. It reads three
 * sources: per-cluster rows filtered by cluster id, cluster name and collection name; host-agent
 * property change history filtered by service id and property name; and the global row for a
 * collection. Nothing is updated in place. Writes insert new history rows, and the latest-value
 * queries pick the newest row by update_time.
 */
package com.veldevel.ocp.perf.sql.metadb.dao;

import com.veldevel.ocp.core.metadb.repo.compute.agent.HostAgentConfigPropertiesChangeHistoryEntity;
import com.veldevel.ocp.perf.sql.entity.ObClusterCollectionConfigEntity;
import com.veldevel.ocp.perf.sql.entity.ObGlobalCollectionConfigEntity;

import java.time.OffsetDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface ObClusterCollectionConfigMapper {

    /**
     * Both time bounds are inclusive, and each is dropped when null, so passing two nulls returns
     * the whole history for that cluster and collection. The operators are written as &gt; and
     * &lt; because the script body is parsed as XML. There is no ORDER BY, so row order is left to
     * the database.
     */
    @Select("<script> SELECT ob_cluster_id, ob_cluster_name, collection_name, disable_collect_expr, "
            + "collect_query_timeout_us, collect_batch_count, report_interval_us, min_collect_interval_us, "
            + "report_query_timeout_us, report_batch_count, min_ob_version, max_ob_version, update_time, "
            + "collect_elapsed_threshold_us FROM ob_agent_cluster_collection_config_history WHERE "
            + "ob_cluster_id = #{obClusterId} and ob_cluster_name = #{obClusterName}  and "
            + "collection_name = #{taskName} <if test='startTime != null'> and update_time &gt;= #{startTime} </if>"
            + " <if test='endTime != null'> and update_time &lt;= #{endTime} </if></script>")
    List<ObClusterCollectionConfigEntity> listClusterSqlStatConfigHistory(
            @Param("obClusterId") long obClusterId,
            @Param("obClusterName") String obClusterName,
            @Param("taskName") String taskName,
            @Param("startTime") OffsetDateTime startTime,
            @Param("endTime") OffsetDateTime endTime);

    /**
     * Matches service_id against the cluster id passed in, which is bound in SQL under the name
     * clusterId rather than the Java parameter name. It takes the same optional, inclusive time
     * bounds as the query above.
     */
    @Select("<script> SELECT service_id, service_type, name, module_name, parameter_type, previous_value, "
            + "current_value, operator, need_restart, create_time, update_time from "
            + "compute_host_agent_config_properties_change_history where service_id = #{clusterId} and "
            + "name = #{name} <if test='startTime != null'> and "
            + "update_time &gt;= #{startTime} </if> <if test='endTime != null'> and "
            + "update_time &lt;= #{endTime} </if></script>")
    List<HostAgentConfigPropertiesChangeHistoryEntity> listClusterSqlStatConfigHistoryByKind(
         @Param("clusterId") long obClusterId,
         @Param("name") String name,
         @Param("startTime") OffsetDateTime startTime,
         @Param("endTime") OffsetDateTime endTime);

    /**
     * Sorting by update_time descending with limit 1 keeps only the newest row. When no row
     * matches, MyBatis returns null, so callers must handle a missing config. When rows share the
     * same update_time, the database decides which one is returned.
     */
    @Select("SELECT ob_cluster_id, ob_cluster_name, collection_name, disable_collect_expr, "
            + "collect_query_timeout_us, collect_batch_count, report_interval_us, min_collect_interval_us, "
            + "report_query_timeout_us, report_batch_count, min_ob_version, max_ob_version, update_time, "
            + "collect_elapsed_threshold_us FROM ob_agent_cluster_collection_config_history WHERE "
            + "ob_cluster_id = #{obClusterId} and ob_cluster_name = #{obClusterName} and "
            + "collection_name = #{taskName} ORDER BY update_time desc limit 1")
    ObClusterCollectionConfigEntity getClusterLatestSqlStatConfig(
            @Param("obClusterId") long obClusterId,
            @Param("obClusterName") String obClusterName,
            @Param("taskName") String taskName);

    /**
     * Global counterpart with no cluster filter; it returns enable_collect instead of the
     * per-cluster disable_collect_expr. It also returns null when the collection has no row.
     */
    @Select("SELECT collection_name, enable_collect, collect_query_timeout_us, "
            + "collect_batch_count, report_interval_us, min_collect_interval_us, "
            + "report_query_timeout_us, report_batch_count, min_ob_version, max_ob_version, update_time, "
            + "collect_elapsed_threshold_us FROM ob_agent_collection_config_history WHERE "
            + "collection_name = #{taskName} ORDER BY update_time desc limit 1")
    ObGlobalCollectionConfigEntity getGlobalLatestSqlStatConfig(
            @Param("taskName") String taskName);

    /**
     * Despite the name, this inserts a new history row rather than updating one.
     * getClusterLatestSqlStatConfig sees the change only through update_time, which this statement
     * does not set. Properties are read from the entity by name.
     */
    @Insert("INSERT INTO ob_agent_cluster_collection_config_history " +
            "(ob_cluster_id, ob_cluster_name, collection_name, disable_collect_expr, report_batch_count, " +
            "collect_query_timeout_us, collect_batch_count, report_interval_us, min_collect_interval_us, " +
            "report_query_timeout_us, min_ob_version, max_ob_version, collect_elapsed_threshold_us) " +
            "values(#{obClusterId}, #{obClusterName}, #{collectionName}, #{disableCollectExpr}, " +
            "#{reportBatchCount}, #{collectQueryTimeoutUs}, #{collectBatchCount}, " +
            "#{reportIntervalUs}, #{minCollectIntervalUs}, #{reportQueryTimeoutUs}, " +
            "#{minObVersion}, #{maxObVersion}, #{collectElapsedThresholdUs})")
    void updateClusterSqlStatConfig(ObClusterCollectionConfigEntity config);

}
