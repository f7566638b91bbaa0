/*
 * Stand-in for the table index model of the server that loads this module; only its name is used here.
 */
package com.veldevel.ocp.obops.database.model;

public class TableIndex {
}
