/*
 * Stand-in for the helpers of the database SDK: the version comparison this module uses.
 */
package com.veldevel.ocp.obsdk.util;

public final class ObSdkUtils {

    private ObSdkUtils() {
    }

    /**
     * Compares the leading number of each dot-separated part in turn, so 10.11.19-MariaDB is not
     * before 2.2.0 and 1.4.79 is; a missing part counts as 0.
     */
    public static boolean versionBefore(String version, String than) {
        String[] left = version.split("\\.");
        String[] right = than.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int compared = Long.compare(number(left, i), number(right, i));
            if (compared != 0) {
                return compared < 0;
            }
        }
        return false;
    }

    private static long number(String[] parts, int index) {
        String digits = index < parts.length ? parts[index].replaceAll("^(\\d*).*$", "$1") : "";
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
