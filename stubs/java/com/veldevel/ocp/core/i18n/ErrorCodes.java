/*
 * Stand-in for the error codes of the server that loads this module: the code this module throws.
 */
package com.veldevel.ocp.core.i18n;

import java.text.MessageFormat;

public enum ErrorCodes {
    PERF_SQL_EXCEED_MAX_TIME_RANGE("Query time range exceeds the limit of {0}");

    private final String message;

    ErrorCodes(String message) {
        this.message = message;
    }

    public RuntimeException exception(Object... args) {
        return new IllegalArgumentException(name() + ": " + MessageFormat.format(message, args));
    }
}
