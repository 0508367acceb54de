/*
 * Holds one company seal record: the seal, its provider and provider seal id, company and
 * legal-representative identity with auth account and flow ids, and audit and tenant fields.
 */
package com.calnelor.tower.econtract.model;

import lombok.Data;

import java.util.Date;

@Data
public class CompanySealResult {
	private Long id;
	/**
	 * A Boolean wrapper, so it may be null; Lombok names its getter getIsDefault.
	 */
	private Boolean isDefault;
	private String sealName;
	private Integer sealProvider;
	private String sealDescription;
	private String companyName;
	private String taxNo;
	private String providerSealId;
	private String sealData;
	private String companyAuthAccountId;
	private String companyAuthFlowId;
	private Integer companyAuthStatus;
	private String legalRepName;
	private String legalRepIdNo;
	private String legalRepMobileNo;
	private String legalRepAccountId;
	private String legalRepAuthFlowId;

	private Long createUserId;
	private Date createTime;
	private Long updateUserId;
	private Date updateTime;
	private Long appId;
	private Long tenantId;
}
