package com.veldevel.ocp.perf.sql.access;

public interface CommonAccess {

    /**
     * orElse is the value returned when no found-rows count is available.
     */
    Long foundRowsOrElse(Long orElse);

    /**
     * Get ob's version comment.
     */
    String getVersionComment();

}
