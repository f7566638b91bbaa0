/*
 * MyBatis mapper for StatServerProgressEntity rows. The finders narrow by one key, a key plus
 * cluster, a key collection plus cluster, or a key plus update time, and save writes one entity.
 */
package com.veldevel.ocp.perf.sql.monitordb.dao;

import com.veldevel.ocp.perf.sql.entity.StatServerProgressEntity;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface StatServerProgressDao {

    List<StatServerProgressEntity> findByKey(@Param("key") String key);

    List<StatServerProgressEntity> findByKeyAndCluster(@Param("key") String key,
            @Param("obClusterId") Long obClusterId,
            @Param("clusterName") String clusterName);

    /**
     * The whole keys collection is bound under the name keys, so the statement can match many keys
     * in one call for the given cluster.
     */
    List<StatServerProgressEntity> findByKeysAndCluster(@Param("keys") Collection<String> keys,
            @Param("obClusterId") Long obClusterId,
            @Param("clusterName") String clusterName);

    List<StatServerProgressEntity> findServers(@Param("key") String key,
            @Param("updateTime") Timestamp updateTime);

    /**
     * The int result is the row count MyBatis reports for the write.
     */
    int save(StatServerProgressEntity statServerProgressEntity);

}
