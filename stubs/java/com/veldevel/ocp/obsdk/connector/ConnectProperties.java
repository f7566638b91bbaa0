/*
 * Stand-in for the connection settings of the database SDK: the members this module sets.
 */
package com.veldevel.ocp.obsdk.connector;

import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
public class ConnectProperties {
    private ConnectionMode connectionMode;
    private String address;
    private int port;
    private String username;
    private String tenantName;
    private String clusterName;
    private String password;
    private String database;
}
