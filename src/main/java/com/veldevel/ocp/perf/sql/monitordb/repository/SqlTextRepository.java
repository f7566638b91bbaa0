/*
 * Spring Data JPA repository for SQL text entities with a composite Key, offering both CRUD access
 * and dynamic Specification-based queries.
 */
package com.veldevel.ocp.perf.sql.monitordb.repository;

import com.veldevel.ocp.perf.sql.entity.SqlTextEntity;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface SqlTextRepository extends JpaRepository<SqlTextEntity, SqlTextEntity.Key>,
        JpaSpecificationExecutor<SqlTextEntity> {

}
