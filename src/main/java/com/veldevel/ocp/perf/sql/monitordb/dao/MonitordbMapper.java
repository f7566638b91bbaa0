/*
 * Annotation-mapped MySQL session queries. FOUND_ROWS() only reports on the preceding SELECT on
 * the same connection, so it must run right after that query.
 */
package com.veldevel.ocp.perf.sql.monitordb.dao;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface MonitordbMapper {

    @Select("SELECT FOUND_ROWS()")
    Long foundRows();

    @Select("SELECT @@VERSION_COMMENT")
    String getVersionComment();
}
