/*
 * Checks the two factory methods of LoadingCacheContext: a context from incrementalOnce grants
 * requestIncremental once and then refuses, each new context starting fresh, while one from
 * incrementalForbidden refuses on every call.
 */
package com.veldevel.ocp.perf.sql;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LoadingCacheContextTest {

    @Test
    void incrementalOncePermitsOncePerInstanceAndForbiddenNever() {
        LoadingCacheContext once = LoadingCacheContext.incrementalOnce();
        assertTrue(once.requestIncremental());
        assertFalse(once.requestIncremental());
        assertTrue(LoadingCacheContext.incrementalOnce().requestIncremental());

        LoadingCacheContext forbidden = LoadingCacheContext.incrementalForbidden();
        assertFalse(forbidden.requestIncremental());
        assertFalse(forbidden.requestIncremental());
    }
}
