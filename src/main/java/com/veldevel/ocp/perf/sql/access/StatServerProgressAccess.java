package com.veldevel.ocp.perf.sql.access;

import com.veldevel.ocp.perf.sql.entity.StatServerProgressEntity;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.List;

public interface StatServerProgressAccess {

    List<StatServerProgressEntity> findByKey(String key);

    List<StatServerProgressEntity> findByKeyAndCluster(String name, Long clusterId, String svrIp);

    /**
     * Multi-name form of findByKeyAndCluster; names may be any Collection.
     */
    List<StatServerProgressEntity> findByKeysAndCluster(Collection<String> names, Long clusterId, String svrIp);

    /**
     * Filters by svrIp and lastRefreshTime only, with no key or cluster.
     */
    List<StatServerProgressEntity> findServers(String svrIp, Timestamp lastRefreshTime);

    int save(StatServerProgressEntity entity);
}
