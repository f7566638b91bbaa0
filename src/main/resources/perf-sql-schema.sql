-- Tables of the monitor and meta databases that this module reads and writes, in MySQL dialect.

CREATE TABLE IF NOT EXISTS ob_agent_cluster_collection_config_history (
    ob_cluster_id BIGINT NOT NULL,
    ob_cluster_name VARCHAR(128) NOT NULL,
    collection_name VARCHAR(128) NOT NULL,
    disable_collect_expr VARCHAR(1024),
    collect_query_timeout_us BIGINT,
    collect_batch_count BIGINT,
    report_interval_us BIGINT,
    min_collect_interval_us BIGINT,
    report_query_timeout_us BIGINT,
    report_batch_count BIGINT,
    min_ob_version VARCHAR(64),
    max_ob_version VARCHAR(64),
    update_time DATETIME(6) NOT NULL DEFAULT CURRENT_TIMESTAMP(6),
    collect_elapsed_threshold_us BIGINT
);

CREATE TABLE IF NOT EXISTS ob_agent_collection_config_history (
    collection_name VARCHAR(128) NOT NULL,
    enable_collect BOOLEAN,
    collect_query_timeout_us BIGINT,
    collect_batch_count BIGINT,
    report_interval_us BIGINT,
    min_collect_interval_us BIGINT,
    report_query_timeout_us BIGINT,
    report_batch_count BIGINT,
    min_ob_version VARCHAR(64),
    max_ob_version VARCHAR(64),
    update_time DATETIME(6) NOT NULL DEFAULT CURRENT_TIMESTAMP(6),
    collect_elapsed_threshold_us BIGINT
);

CREATE TABLE IF NOT EXISTS compute_host_agent_config_properties_change_history (
    service_id BIGINT NOT NULL,
    service_type VARCHAR(64),
    name VARCHAR(128) NOT NULL,
    module_name VARCHAR(128),
    parameter_type VARCHAR(64),
    previous_value VARCHAR(1024),
    current_value VARCHAR(1024),
    operator VARCHAR(128),
    need_restart BOOLEAN,
    create_time DATETIME(6) NOT NULL DEFAULT CURRENT_TIMESTAMP(6),
    update_time DATETIME(6) NOT NULL DEFAULT CURRENT_TIMESTAMP(6)
);

CREATE TABLE IF NOT EXISTS ob_hist_sqltext (
    ob_cluster_id BIGINT NOT NULL,
    cluster_name VARCHAR(128) NOT NULL,
    ob_tenant_id BIGINT NOT NULL,
    ob_db_id BIGINT NOT NULL,
    sql_id VARCHAR(64) NOT NULL,
    sql_text MEDIUMTEXT,
    PRIMARY KEY (ob_cluster_id, cluster_name, ob_tenant_id, ob_db_id, sql_id)
);

CREATE TABLE IF NOT EXISTS ob_hist_v2_sqltext LIKE ob_hist_sqltext;

CREATE TABLE IF NOT EXISTS ob_hist_high_risk_sql (
    ob_cluster_id BIGINT NOT NULL,
    cluster_name VARCHAR(128) NOT NULL,
    ob_tenant_id BIGINT NOT NULL,
    ob_db_id BIGINT NOT NULL,
    user_id BIGINT NOT NULL,
    sql_id VARCHAR(64) NOT NULL,
    begin_interval_time BIGINT NOT NULL,
    end_interval_time BIGINT,
    client_ip VARCHAR(64),
    high_risk_type INT,
    inner_sql_count INT,
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (ob_cluster_id, cluster_name, ob_tenant_id, ob_db_id, user_id, sql_id, begin_interval_time)
);

CREATE TABLE IF NOT EXISTS ob_hist_sql_audit_stat_0 (
    ob_db_id BIGINT NOT NULL,
    ob_user_id BIGINT NOT NULL,
    sql_id VARCHAR(64) NOT NULL,
    executions BIGINT,
    elapsed_time BIGINT
);

CREATE TABLE IF NOT EXISTS ob_hist_v2_sql_audit_stat_0 LIKE ob_hist_sql_audit_stat_0;

CREATE TABLE IF NOT EXISTS ob_hist_sql_audit_sample (
    ob_cluster_id BIGINT NOT NULL,
    cluster_name VARCHAR(128) NOT NULL,
    ob_tenant_id BIGINT NOT NULL,
    ob_db_id BIGINT NOT NULL,
    ob_user_id BIGINT NOT NULL,
    sql_id VARCHAR(64) NOT NULL,
    request_time_us BIGINT NOT NULL,
    elapsed_time_us BIGINT
);

CREATE TABLE IF NOT EXISTS ob_hist_v2_sql_audit_sample LIKE ob_hist_sql_audit_sample;

CREATE TABLE IF NOT EXISTS ob_hist_sql_audit_sample_statistics (
    ob_db_id BIGINT NOT NULL,
    ob_user_id BIGINT NOT NULL,
    sql_id VARCHAR(64) NOT NULL,
    executions BIGINT,
    elapsed_time_us BIGINT
);

CREATE TABLE IF NOT EXISTS ob_hist_dynamic_sql (
    ob_cluster_id BIGINT NOT NULL,
    cluster_name VARCHAR(128) NOT NULL,
    ob_tenant_id BIGINT NOT NULL,
    ob_db_id BIGINT NOT NULL,
    db_name VARCHAR(128),
    statement_id VARCHAR(64) NOT NULL,
    sql_id VARCHAR(64) NOT NULL,
    collect_time_us BIGINT,
    PRIMARY KEY (ob_cluster_id, cluster_name, ob_tenant_id, ob_db_id, statement_id, sql_id)
);
