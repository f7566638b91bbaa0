/*
 * A mutable, builder-made holder for a date string, cluster, tenant and server ids and a row
 * limit.
 */
package com.veldevel.ocp.perf.sql.param;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@ToString
@EqualsAndHashCode
@Builder
public class QuerySqlTextMissingParam {

    public String date;
    public Long clusterId;
    public Long tenantId;
    public Long serverId;
    public Long limit;

}
