/*
 * Input that turns SQL collection on or off for one cluster; validation requires a non-null
 * clusterId of zero or more.
 */
package com.veldevel.ocp.perf.sql.param;

import jakarta.validation.constraints.Min;
import jakarta.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class ClusterCollectionSwitchParam {

    @NotNull
    @Min(0L)
    private Long clusterId;

    /**
     * Primitive boolean, so an omitted value reads as false and collection stays off.
     */
    private boolean enableCollection;

    /**
     * 是否需要记录sqlAudit数据
     *
     * @return true 需要打开sql采集, false不需要打开
     */
    public boolean isEnableCollection() {
        return enableCollection;
    }
}
