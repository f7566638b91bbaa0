/*
 * Stand-in for the property manager of the server that loads this module: its monitor DB settings.
 */
package com.veldevel.ocp.core.property;

import lombok.AllArgsConstructor;
import lombok.Getter;

public class PropertyManager {

    /**
     * The password is kept in plain text here, so the decrypted password is the one set.
     */
    @Getter
    @AllArgsConstructor
    public static class MonitorDbProperties {
        private String host;
        private String port;
        private String username;
        private String decryptPassword;
        private String database;
    }
}
