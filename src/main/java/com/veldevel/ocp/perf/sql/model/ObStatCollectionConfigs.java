/*
 * Public class with an empty body: no state and no behaviour.
 */
package com.veldevel.ocp.perf.sql.model;

public class ObStatCollectionConfigs {
}
