/*
 * MyBatis mapper that writes high-risk SQL statistics in one batch, bound as data, and lists
 * diagnosis entities filtered by the properties of a QueryHighRiskSqlParam.
 */
package com.veldevel.ocp.perf.sql.monitordb.dao;

import com.veldevel.ocp.perf.sql.entity.HighRiskSqlDiagnosisEntity;
import com.veldevel.ocp.perf.sql.entity.HighRiskSqlStatEntity;
import com.veldevel.ocp.perf.sql.monitordb.param.QueryHighRiskSqlParam;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface HighRiskSqlDao {

    void saveBatch(@Param("data") List<HighRiskSqlStatEntity> data);

    List<HighRiskSqlDiagnosisEntity> listHighRiskSql(QueryHighRiskSqlParam param);
}
