/*
 * Stand-in for the connect user helper of the server that loads this module: splits a login of the
 * form user@tenant#cluster.
 */
package com.veldevel.ocp.service.util;

import org.apache.commons.lang3.StringUtils;

public class ConnectUserPart {

    public final String username;
    public final String tenant;
    public final String cluster;

    private ConnectUserPart(String username, String tenant, String cluster) {
        this.username = username;
        this.tenant = tenant;
        this.cluster = cluster;
    }

    /**
     * Parts that are absent are null: "root" gives only a username.
     */
    public static ConnectUserPart of(String user) {
        String cluster = StringUtils.substringAfter(user, "#");
        String userAndTenant = StringUtils.substringBefore(user, "#");
        String tenant = StringUtils.substringAfter(userAndTenant, "@");
        return new ConnectUserPart(StringUtils.substringBefore(userAndTenant, "@"),
                StringUtils.defaultIfEmpty(tenant, null), StringUtils.defaultIfEmpty(cluster, null));
    }
}
