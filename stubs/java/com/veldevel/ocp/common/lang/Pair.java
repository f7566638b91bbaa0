/*
 * Stand-in for the pair type of the server that loads this module; only its name is used here.
 */
package com.veldevel.ocp.common.lang;

public class Pair<L, R> {
}
