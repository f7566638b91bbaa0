package com.veldevel.ocp.perf.sql;

import com.veldevel.ocp.perf.sql.model.HighRiskSqlInfo;
import com.veldevel.ocp.perf.sql.param.HighRiskSqlParam;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

/**
 * Paged listing of high risk SQL; paging comes from the separate Pageable, not from the param.
 */
public interface HighRiskSqlService {

    /**
     * list high risk sqls by query conditions.
     *
     * @param param The query parameter
     * @return The list of high risk sqls
     */
    Page<HighRiskSqlInfo> listHighRiskSql(HighRiskSqlParam param, Pageable pageable);
}
