/*
 * Tests two helper queries of the monitor mapper against the live database session. FOUND_ROWS in
 * MySQL reports the rows that the previous SQL_CALC_FOUND_ROWS query on the same connection would
 * have matched without its LIMIT. The test transaction keeps the JdbcTemplate query and the mapper
 * call together. The version comment is compared with the server's own answer, not a fixed string.
 */
package com.veldevel.ocp.perf.sql.monitordb.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.veldevel.ocp.host.HostApplication;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest(classes = HostApplication.class)
@Transactional
class MonitordbMapperTest {

    @Autowired
    private MonitordbMapper mapper;
    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Test
    void foundRowsOfThePreviousQueryAndVersionComment() {
        for (int i = 0; i < 3; i++) {
            jdbcTemplate.update("INSERT INTO ob_hist_sqltext VALUES (1, 'c1', 1001, 1, ?, 'select 1')", "SQL_" + i);
        }
        jdbcTemplate.queryForList("SELECT SQL_CALC_FOUND_ROWS sql_id FROM ob_hist_sqltext LIMIT 1");
        // The LIMIT 1 query returned one row, but all three inserted rows matched, so the count is
        // 3.
        assertEquals(3L, mapper.foundRows());

        assertEquals(jdbcTemplate.queryForObject("SELECT @@version_comment", String.class),
                mapper.getVersionComment());
    }
}
