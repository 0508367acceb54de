/*
 * Thin Spring service over TenantConfigDao that creates, lists, updates and deletes tenant configs
 * addressed by app, tenant and company ids, passing values straight to the DAO with no checks of
 * its own.
 */
package com.calnelor.tower.econtract.service.impl;

import com.calnelor.tower.econtract.dao.TenantConfigDao;
import com.calnelor.tower.econtract.entity.TenantConfig;
import com.calnelor.tower.econtract.service.TenantConfigService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class TenantConfigServiceImpl implements TenantConfigService {

    private static final Logger log = LoggerFactory.getLogger(TenantConfigServiceImpl.class);

    @Autowired
    private TenantConfigDao tenantConfigDao;

    @Override
    public void create(TenantConfig tenantConfig) {
        tenantConfigDao.save(tenantConfig);
    }

    @Override
    public List<TenantConfig> readByATCIdAndStatus(Long appId, Long tenantId, Long companyId, int status) {
        // Returns whatever the DAO returns for the given status; the contract and seal services
        // call the same query with status 1.
        return tenantConfigDao.findByATCIdAndStatus(appId, tenantId, companyId, status);
    }

    @Override
    @Transactional
    public void updateByATCId(Long appId, Long tenantId, Long companyId, TenantConfig tenantConfig) {
        // Only the provider names, secret ids, status, update user and update time are copied from
        // tenantConfig; its other fields are ignored.
        tenantConfigDao.saveByATCId(appId, tenantId, companyId,
                tenantConfig.getContractProvider(), tenantConfig.getContractSecretId(),
                tenantConfig.getSealProvider(), tenantConfig.getSealSecretId(),
                tenantConfig.getStatus(), tenantConfig.getUpdateUserId(), tenantConfig.getUpdateTime());
    }

    @Override
    @Transactional
    public void deleteByATCId(Long appId, Long tenantId, Long companyId) {
        // Runs inside a Spring transaction, so the delete commits or rolls back together with it.
        tenantConfigDao.deleteByATCId(appId, tenantId, companyId);
    }

}
