/*
 * Stand-in for the parameter type of the server that loads this module; only its name is used here.
 */
package com.veldevel.ocp.core.constant.parameter;

public enum ParameterType {
}
