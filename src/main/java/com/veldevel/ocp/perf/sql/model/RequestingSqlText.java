package com.veldevel.ocp.perf.sql.model;

/**
 * How a sample query treats the SQL text it asks for.
 */
public enum RequestingSqlText {
    ASSUME_HITS
}
