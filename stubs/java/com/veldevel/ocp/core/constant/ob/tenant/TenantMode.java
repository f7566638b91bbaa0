/*
 * Stand-in for the tenant mode of the server that loads this module; only its name is used here.
 */
package com.veldevel.ocp.core.constant.ob.tenant;

public enum TenantMode {
}
