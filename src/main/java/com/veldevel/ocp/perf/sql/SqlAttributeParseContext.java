package com.veldevel.ocp.perf.sql;

import com.alibaba.druid.sql.ast.SQLStatement;
import com.veldevel.ocp.core.constant.ob.tenant.TenantMode;

import java.util.List;

import lombok.Data;

import org.antlr.v4.runtime.ParserRuleContext;

/**
 * Nullable fields informations for incremental sql info calculation.
 * Fill in this context object when available.
 */
@Data
public class SqlAttributeParseContext {
    TenantMode mode;
    ParserRuleContext parserRuleContext;
    /**
     * Druid statements; parserRuleContext holds an ANTLR tree instead, and either may be set
     * alone.
     */
    List<SQLStatement> parsedSqlStatements;
}
