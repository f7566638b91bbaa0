/*
 * Stand-in for the meta properties of the server that loads this module: the monitor DB settings,
 * bound from ocp.monitordb.* settings.
 */
package com.veldevel.ocp.core.property;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class OcpMetaProperties {

    @Value("${ocp.monitordb.host}")
    private String host;
    @Value("${ocp.monitordb.port}")
    private String port;
    @Value("${ocp.monitordb.username}")
    private String username;
    @Value("${ocp.monitordb.password:}")
    private String password;
    @Value("${ocp.monitordb.database}")
    private String database;

    public PropertyManager.MonitorDbProperties getMonitorDbProperties() {
        return new PropertyManager.MonitorDbProperties(host, port, username, password, database);
    }
}
