/*
 * Public interface that declares no methods, constants or nested types.
 */
package com.veldevel.ocp.perf.sql;

public interface SqlStatAttributeService {
}
