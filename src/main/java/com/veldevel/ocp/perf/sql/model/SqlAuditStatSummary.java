package com.veldevel.ocp.perf.sql.model;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Stats of one SQL over a period, keyed by database, user and SQL id.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class SqlAuditStatSummary extends SqlAuditStatBase {

    public String sqlId;

    public Long obDbId;

    public Long obUserId;

    public SqlInfo sqlInfo;
}
