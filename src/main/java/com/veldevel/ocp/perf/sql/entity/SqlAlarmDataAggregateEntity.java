/*
 * Holds a count of SQL alarms of one type for a cluster and tenant between a start and end time,
 * mapped to and from JSON, with accessors, a builder and constructors generated by Lombok.
 */
package com.veldevel.ocp.perf.sql.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * sql alarm data aggregate entity.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SqlAlarmDataAggregateEntity {

    /**
     * JSON keys start with a capital letter, unlike the field names, so each field needs its
     * annotation to map.
     */
    @JsonProperty(value = "ObClusterId")
    public Long obClusterId;

    @JsonProperty(value = "ClusterName")
    public String clusterName;

    @JsonProperty(value = "ObTenantId")
    public Long obTenantId;

    @JsonProperty(value = "StartTimeUs")
    public Long startTimeUs;

    @JsonProperty(value = "EndTimeUs")
    public Long endTimeUs;

    @JsonProperty(value = "SqlAlarmType")
    public String sqlAlarmType;

    /**
     * Boxed, so it stays null when the key is absent.
     */
    @JsonProperty(value = "Count")
    public Long count;

}
