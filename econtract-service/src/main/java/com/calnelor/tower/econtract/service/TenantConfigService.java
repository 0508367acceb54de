/*
 * Declares create, read, update and delete of TenantConfig records, where read, update and delete
 * select rows by the appId, tenantId and companyId triple.
 */
package com.calnelor.tower.econtract.service;

import com.calnelor.tower.econtract.entity.TenantConfig;

import java.util.List;

public interface TenantConfigService {

    /**
     * Create takes a whole TenantConfig, while read, update and delete pick rows by three ids.
     */
    void create(TenantConfig tenantConfig);

    /**
     * Reading also filters by an integer status and returns a list, so more than one row may
     * match.
     */
    List<TenantConfig> readByATCIdAndStatus(Long appId,
                                            Long tenantId,
                                            Long companyId,
                                            int status);

    /**
     * The three ids select the rows, and tenantConfig supplies the values they are updated with.
     */
    void updateByATCId(Long appId,
                       Long tenantId,
                       Long companyId,
                       TenantConfig tenantConfig);

    void deleteByATCId(Long appId,
                       Long tenantId,
                       Long companyId);

}
