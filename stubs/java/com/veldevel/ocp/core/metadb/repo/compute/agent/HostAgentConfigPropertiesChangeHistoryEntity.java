/*
 * Stand-in for the agent config change history entity of the server that loads this module: the
 * columns this module selects.
 */
package com.veldevel.ocp.core.metadb.repo.compute.agent;

import java.time.OffsetDateTime;

import lombok.Data;

@Data
public class HostAgentConfigPropertiesChangeHistoryEntity {
    private Long serviceId;
    private String serviceType;
    private String name;
    private String moduleName;
    private String parameterType;
    private String previousValue;
    private String currentValue;
    private String operator;
    private Boolean needRestart;
    private OffsetDateTime createTime;
    private OffsetDateTime updateTime;
}
