/*
 * Stand-in for the connection modes of the database SDK: straight to a server, or through a proxy.
 */
package com.veldevel.ocp.obsdk.connector;

public enum ConnectionMode {
    DIRECT, PROXY
}
