package com.veldevel.ocp.perf.sql;

public interface LoadingCacheContext {

    /**
     * Whether incremental loading is permitted for this call.
     * @return True if allow incremental loading for multiple get call.
     *          False if early return and refresh later.
     */
    boolean requestIncremental();

    /**
     * Permit incremental load once per context.
     *
     */
    static LoadingCacheContext incrementalOnce() {
        return new LoadingCacheContext() {

            boolean permit = true;

            @Override
            public boolean requestIncremental() {
                // The first call returns true and uses up the permit; every later call on this
                // instance returns false.
                if (permit) {
                    permit = false;
                    return true;
                }
                return false;
            }
        };
    }

    static LoadingCacheContext incrementalForbidden() {
        // Every call returns false, so incremental loading is never permitted.
        return () -> false;
    }

}
