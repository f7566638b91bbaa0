/*
 * Stand-in for the server that hosts this module: it scans the module, registers its mappers and
 * JPA parts and points them at a local MariaDB, as set in application.yml beside it.
 */
package com.veldevel.ocp.host;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

@SpringBootApplication(scanBasePackages = "com.veldevel.ocp")
@MapperScan({"com.veldevel.ocp.perf.sql.monitordb.dao", "com.veldevel.ocp.perf.sql.metadb.dao"})
@EntityScan("com.veldevel.ocp.perf.sql.entity")
@EnableJpaRepositories("com.veldevel.ocp.perf.sql.monitordb.repository")
public class HostApplication {

    public static void main(String[] args) {
        SpringApplication.run(HostApplication.class, args);
    }
}
