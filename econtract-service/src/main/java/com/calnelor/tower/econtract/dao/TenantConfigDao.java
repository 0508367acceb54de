/*
 * Spring Data JPA repository for TenantConfig rows, addressed by the combination of appId,
 * tenantId and companyId. Besides the inherited CRUD methods, it offers a status-filtered lookup,
 * a bulk update of provider and secret settings, and a bulk delete. All three are written as JPQL
 * against that same triple.
 */
package com.calnelor.tower.econtract.dao;

import com.calnelor.tower.econtract.entity.TenantConfig;

import java.util.Date;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface TenantConfigDao extends JpaRepository<TenantConfig, Long> {

    /**
     * Returns a list because nothing in this query enforces one row per triple. An empty list
     * means no row with that triple has the given int status.
     */
    @Query("select e from TenantConfig e where e.appId = :appId and e.tenantId = :tenantId and e.companyId = :companyId and e.status = :status")
    List<TenantConfig> findByATCIdAndStatus(@Param("appId") Long appId,
                                            @Param("tenantId") Long tenantId,
                                            @Param("companyId") Long companyId,
                                            @Param("status") int status);

    @Modifying
    @Query("update TenantConfig e set e.contractProvider = :contractProvider, e.contractSecretId = :contractSecretId, "
            + "e.sealProvider = :sealProvider, e.sealSecretId = :sealSecretId, e.status = :status, e.updateUserId = :updateUserId, e.updateTime = :updateTime "
            + "where e.appId = :appId and e.tenantId = :tenantId and e.companyId = :companyId")
    void saveByATCId(@Param("appId") Long appId,
                     @Param("tenantId") Long tenantId,
                     @Param("companyId") Long companyId,
                     @Param("contractProvider") int contractProvider,
                     @Param("contractSecretId") Long contractSecretId,
                     @Param("sealProvider") int sealProvider,
                     @Param("sealSecretId") Long sealSecretId,
                     @Param("status") int status,
                     @Param("updateUserId") Long updateUserId,
                     @Param("updateTime") Date updateTime);

    /**
     * Bulk JPQL delete of every row for the triple; it skips entity lifecycle callbacks and, like
     * the update, needs an active transaction. It returns void, so the caller cannot learn how
     * many rows were removed.
     */
    @Modifying
    @Query("delete from TenantConfig e where e.appId = :appId and e.tenantId = :tenantId and e.companyId = :companyId")
    void deleteByATCId(@Param("appId") Long appId,
                       @Param("tenantId") Long tenantId,
                       @Param("companyId") Long companyId);

}
