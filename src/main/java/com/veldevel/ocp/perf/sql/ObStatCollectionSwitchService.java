/*
 * Contract for reading and changing a cluster's statistics-collection switches. It covers paged
 * switch-event history over a time range, the off periods (overall or for one parameter kind), the
 * latest collection config for a cluster and host ip, and the current switch event. A switch
 * change is requested through a parameter object and yields a task instance.
 */
package com.veldevel.ocp.perf.sql;

import com.veldevel.ocp.core.constant.parameter.ParameterType;
import com.veldevel.ocp.core.task.engine.model.TaskInstance;
import com.veldevel.ocp.perf.sql.model.CollectionSwitchEvent;
import com.veldevel.ocp.perf.sql.model.CollectionSwitchOffInterval;
import com.veldevel.ocp.perf.sql.model.ObStatCollectionConfigs;
import com.veldevel.ocp.perf.sql.param.ClusterCollectionSwitchParam;

import java.time.OffsetDateTime;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface ObStatCollectionSwitchService {

    Page<CollectionSwitchEvent> listCollectionSwitchEventHistory(long clusterId, OffsetDateTime from,
            OffsetDateTime to, Pageable pageable);

    CollectionSwitchOffInterval listCollectionSwitchOffIntervalLimit3(long clusterId, OffsetDateTime from,
            OffsetDateTime to);

    /**
     * Same time-range query as listCollectionSwitchOffIntervalLimit3, narrowed to a single
     * parameter kind.
     */
    CollectionSwitchOffInterval listCollectionSwitchOffIntervalByKindLimit3(long clusterId, ParameterType kind,
            OffsetDateTime from, OffsetDateTime to);

    ObStatCollectionConfigs getLatestClusterCollectionConfig(long clusterId, String ip);

    CollectionSwitchEvent getCurrentClusterSwitchEvent(long clusterId);

    /**
     * Returns a task instance rather than the new config, so the caller gets a task to follow and
     * not the applied settings.
     */
    TaskInstance modifyClusterCollectionSwitch(ClusterCollectionSwitchParam param);
}
