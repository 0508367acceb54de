/*
 * Spring Data JPA repository for SecretStore entities keyed by Long ids, with only inherited CRUD
 * methods.
 */
package com.calnelor.tower.econtract.dao;

import com.calnelor.tower.econtract.entity.SecretStore;

import org.springframework.data.jpa.repository.JpaRepository;

public interface SecretStoreDao extends JpaRepository<SecretStore, Long> {
}
