package com.veldevel.ocp.perf.sql.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
public class PlanPhysicalExplainEntity {

    /**
     * Operator name.
     */
    @JsonProperty("Operator")
    public String operator;
    /**
     * Object the operator works on.
     */
    @JsonProperty("ObjectName")
    public String objectName;
}
