/*
 * Picks which provider and which stored secret handle contracts and seals for one app, tenant and
 * company, and records who created it and who last changed it. The provider and status fields are
 * primitive ints, so they are never null and start at 0.
 */
package com.calnelor.tower.econtract.entity;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 租户电子合同/电子签章供应商配置（表 tenant_config），按应用、租户、公司区分
 */
@Data
@Entity
@Table(name = "tenant_config")
public class TenantConfig implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private Long appId;

    private Long tenantId;

    private Long companyId;

    /** 电子合同提供商（0=默认由系统指定 1=法大大） */
    private int contractProvider;

    private Long contractSecretId;

    /** 电子签章提供商（0=默认由系统指定 1=法大大） */
    private int sealProvider;

    private Long sealSecretId;

    /** 配置状态（0=禁用 1=启用） */
    private int status;

    private Long createUserId;

    private Date createTime;

    private Long updateUserId;

    private Date updateTime;
}
