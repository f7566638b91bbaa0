package com.veldevel.ocp.perf.sql.access;

import com.veldevel.ocp.perf.sql.entity.StatServerProgressEntity;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.List;

public interface StatServerProgressAccess {

    List<StatServerProgressEntity> findByKey(String key);

    List<StatServerProgressEntity> findByKeyAndCluster(String key, Long obClusterId, String clusterName);

    /**
     * Multi-key form of findByKeyAndCluster; keys may be any Collection.
     */
    List<StatServerProgressEntity> findByKeysAndCluster(Collection<String> keys, Long obClusterId, String clusterName);

    /**
     * Filters by key and updateTime only, with no cluster.
     */
    List<StatServerProgressEntity> findServers(String key, Timestamp updateTime);

    int save(StatServerProgressEntity entity);
}
