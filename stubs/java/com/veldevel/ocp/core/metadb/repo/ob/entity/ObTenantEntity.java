/*
 * Stand-in for the tenant entity of the server that loads this module: the id this module reads.
 */
package com.veldevel.ocp.core.metadb.repo.ob.entity;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ObTenantEntity {
    private Long id;
}
