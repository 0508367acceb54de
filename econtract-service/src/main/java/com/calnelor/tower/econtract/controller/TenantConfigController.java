/*
 * Serves create, read, update and delete of the tenant configuration record keyed by app, tenant
 * and company id, leaving storage to TenantConfigServiceImpl. Each operation first requires a
 * current user from UserInfoHolder and fails with InvalidUserException when there is none. Create
 * and update copy the request body onto a new TenantConfig entity and stamp it with the user id
 * and the current time. Both return DefaultResponse.OK, while read returns whatever the service
 * finds.
 */
package com.calnelor.tower.econtract.controller;

import com.calnelor.tenantsecurity.domain.IAuthorizedUser;
import com.calnelor.tenantsecurity.domain.UserInfoHolder;
import com.calnelor.tower.econtract.api.TenantConfigApi;
import com.calnelor.tower.econtract.constant.ResponseCodeEnum;
import com.calnelor.tower.econtract.entity.TenantConfig;
import com.calnelor.tower.econtract.exception.InvalidUserException;
import com.calnelor.tower.econtract.model.DefaultResponse;
import com.calnelor.tower.econtract.model.TenantConfigRequest;
import com.calnelor.tower.econtract.service.impl.TenantConfigServiceImpl;

import java.util.Date;
import java.util.Optional;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class TenantConfigController implements TenantConfigApi {
    private static final Logger log = LoggerFactory.getLogger(TenantConfigController.class);

    @Autowired
    private TenantConfigServiceImpl tenantConfigService;

    @Override
    public DefaultResponse createTenantConfig(@PathVariable("tenantId") Long tenantId,
                                              @RequestParam("appId") Long appId,
                                              @RequestParam("companyId") Long companyId,
                                              @RequestBody @Valid TenantConfigRequest tenantConfigRequest) {
        // A null from UserInfoHolder means no user is attached to the request. A present user's id
        // is recorded below as both creator and last updater.
        IAuthorizedUser authorizedUser = Optional.ofNullable(UserInfoHolder.get()).orElseThrow(
                () -> new InvalidUserException("非法用户"));

        TenantConfig tenantConfig = new TenantConfig();
        // copyProperties copies same-named properties from the request first. The setters below
        // then overwrite the key and audit fields, so values from the path, query and current user
        // win over anything in the body.
        BeanUtils.copyProperties(tenantConfigRequest, tenantConfig);

        tenantConfig.setAppId(appId);
        tenantConfig.setTenantId(tenantId);
        tenantConfig.setCompanyId(companyId);
        tenantConfig.setCreateUserId(authorizedUser.getId());
        tenantConfig.setUpdateUserId(authorizedUser.getId());
        // Sharing one Date instance makes a new record's create and update timestamps identical.
        Date now = new Date();
        tenantConfig.setCreateTime(now);
        tenantConfig.setUpdateTime(now);

        tenantConfigService.create(tenantConfig);
        return DefaultResponse.OK;
    }

    @Override
    public DefaultResponse readTenantConfig(@PathVariable("tenantId") Long tenantId,
                                            @RequestParam("appId") Long appId,
                                            @RequestParam("companyId") Long companyId) {
        // The user is required here but not otherwise used.
        IAuthorizedUser authorizedUser = Optional.ofNullable(UserInfoHolder.get()).orElseThrow(
                () -> new InvalidUserException("非法用户"));
        // Status 1 is passed as a fixed filter, so only records whose status equals it are
        // returned.
        return new DefaultResponse(ResponseCodeEnum.SUCCESS,
                tenantConfigService.readByATCIdAndStatus(appId, tenantId, companyId, 1));
    }

    @Override
    public DefaultResponse updateTenantConfig(@PathVariable("tenantId") Long tenantId,
                                              @RequestParam("appId") Long appId,
                                              @RequestParam("companyId") Long companyId,
                                              @RequestBody @Valid TenantConfigRequest tenantConfigRequest) {
        IAuthorizedUser authorizedUser = Optional.ofNullable(UserInfoHolder.get()).orElseThrow(
                () -> new InvalidUserException("非法用户"));
        // Unlike create, the entity gets no ids or creator fields. The record to change is chosen
        // by the three ids passed to updateByATCId, and only the update user and time are stamped.
        TenantConfig tenantConfig = new TenantConfig();
        BeanUtils.copyProperties(tenantConfigRequest, tenantConfig);
        tenantConfig.setUpdateUserId(authorizedUser.getId());
        tenantConfig.setUpdateTime(new Date());
        tenantConfigService.updateByATCId(appId, tenantId, companyId, tenantConfig);
        return DefaultResponse.OK;
    }

    @Override
    public DefaultResponse deleteTenantConfig(@PathVariable("tenantId") Long tenantId,
                                              @RequestParam("appId") Long appId,
                                              @RequestParam("companyId") Long companyId) {
        // This is only a presence check, as in read; the three ids alone select what is deleted.
        IAuthorizedUser authorizedUser = Optional.ofNullable(UserInfoHolder.get()).orElseThrow(
                () -> new InvalidUserException("非法用户"));
        tenantConfigService.deleteByATCId(appId, tenantId, companyId);
        return DefaultResponse.OK;
    }
}
