package com.veldevel.ocp.perf.sql.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
public class PlanLogicalExplainEntity extends PlanPhysicalExplainEntity {

    /**
     * Real number of rows.
     */
    @JsonProperty("RealRows")
    public Long realRows;
    /**
     * Real cost.
     */
    @JsonProperty("RealCost")
    public Long realCost;
    /**
     * I/O cost
     */
    @JsonProperty("IoCost")
    public Long ioCost;
    /**
     * the CPU cost of operator
     */
    @JsonProperty("CpuCost")
    public Long cpuCost;
    /**
     * Operator depth.
     */
    @JsonProperty("Depth")
    public Integer depth;
    /**
     * Other tag of operator
     */
    @JsonProperty("OtherTag")
    public String otherTag;
    /**
     * Remark of operator
     */
    @JsonProperty("Remarks")
    public String remarks;
    /**
     * Xml of other tag
     */
    @JsonProperty("OtherXml")
    public String otherXml;
    /**
     * optimizer info
     */
    @JsonProperty("Optimizer")
    public String optimizer;
    /**
     * other info
     */
    @JsonProperty("Other")
    public String other;
    /**
     * aliases for table names in operator
     */
    @JsonProperty("ObjectAlias")
    public String objectAlias;
    /**
     * projection columns of operator
     */
    @JsonProperty("Projection")
    public String projection;
    /**
     * filter predicates list
     */
    @JsonProperty("FilterPredicates")
    public String filterPredicates;
    /**
     * startup predicates list
     */
    @JsonProperty("StartupPredicates")
    public String startupPredicates;
    /**
     * rowset list
     */
    @JsonProperty("RowSet")
    public String rowSet;
    /**
     * access predicate list
     */
    @JsonProperty("AccessPredicates")
    public String accessPredicates;
    /**
     * partition start
     */
    @JsonProperty("PartitionStart")
    public String partitionStart;
    /**
     * special predicate list
     */
    @JsonProperty("SpecialPredicates")
    public String specialPredicates;

}
