/*
 * Stand-in for the property service of the server that loads this module: a setting's value by
 * key, read from the Spring Environment.
 */
package com.veldevel.ocp.core.property;

import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

@Service
public class PropertyService {

    private final Environment environment;

    public PropertyService(Environment environment) {
        this.environment = environment;
    }

    /**
     * Returns null where the setting is absent.
     */
    public String getValue(String key) {
        return environment.getProperty(key);
    }
}
