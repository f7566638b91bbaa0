/*
 * Stand-in for the hierarchical property helper service of the server that loads
 * this module: a bean that is injected, with no members used here.
 */
package com.veldevel.ocp.core.property;

import org.springframework.stereotype.Service;

@Service
public class HierarchyPropertyHelperService {
}
