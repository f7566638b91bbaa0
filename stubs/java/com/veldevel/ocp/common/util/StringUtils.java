/*
 * Stand-in for the string helpers of the server that loads this module; commons-lang3 does the work.
 */
package com.veldevel.ocp.common.util;

public class StringUtils extends org.apache.commons.lang3.StringUtils {
}
