/*
 * Carries one contract record, its signing details, audit fields and two document links, as a
 * serializable bean that Jackson reads and writes and Swagger describes. It can be filled in three
 * ways: through the no-argument constructor and setters, through the all-field constructor, or
 * through the two-argument constructor that sets only the links. equals and hashCode read all
 * twenty fields through their getters, so any setter call changes both results. canEqual keeps
 * equality symmetric when a subclass narrows it. The three Date fields are written as strings in
 * the pattern yyyy-MM-dd HH:mm:ss.
 */
package com.calnelor.tower.econtract.model;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * 合同内容
 */
public class ContractDefaultResult implements Serializable {

    /**
     * Nullable boxed key. It takes part in equals and hashCode like every other field, so two
     * records with the same id but any other difference are not equal.
     */
    private Long id;

    private String contractTemplateCode;

    private String contractCode;

    private String contractName;

    private String companyName;

    private String taxNo;

    /**
     * Boxed Integer, so null is a legal value distinct from any status code. equals compares it
     * with Integer.equals, not by identity, so two equal values outside the small Integer cache
     * still match.
     */
    private Integer signStatus;

    /**
     * Jackson writes this Date as a string in the given pattern instead of epoch milliseconds. The
     * pattern carries no zone, so the zone used comes from Jackson's configuration. Reading a JSON
     * string of this form back into the field uses the same pattern.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss")
    private Date signDate;

    private String signedBy;

    private String signInfo;

    private Long contractFileId;

    private String contractFileUrl;

    /**
     * Audit fields: creator and updater ids with their timestamps. Nothing in this class sets them
     * automatically; callers must supply them through setters or the all-field constructor.
     */
    private Long createUserId;

    /**
     * Same string formatting as signDate; a value that does not match the pattern fails when
     * Jackson reads it.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    private Long updateUserId;

    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateTime;

    /**
     * Scoping ids. They are plain values here, and equality includes them, so records that differ
     * only in tenant are never equal.
     */
    private Long appId;

    private Long tenantId;

    /**
     * When reading JSON, either the key download_url or downloadUrl fills this field. When
     * writing, Jackson uses the getter name, downloadUrl. Per the Swagger text, it stays empty if
     * filling the contract failed.
     */
    @ApiModelProperty(value = "合同下载地址，填充失败时为空", dataType = "String", name = "downloadUrl", example = "123456")
    @JsonAlias("download_url")
    private String downloadUrl;

    /**
     * The Java property is internalUrl. Reading accepts the keys viewpdf_url or internalUrl. The
     * Swagger model lists the field under the name viewUrl. As with downloadUrl, the documentation
     * says it is empty when filling failed.
     */
    @ApiModelProperty(value = "合同查看地址，填充失败时为空", dataType = "String", name = "viewUrl", example = "123456")
    @JsonAlias("viewpdf_url")
    private String internalUrl;

    /**
     * Sets only the two link fields and leaves every other field null. Its second argument,
     * viewUrl, is stored in internalUrl. Such an object equals another only if that one also has
     * all other fields null.
     */
    public ContractDefaultResult(String downloadUrl, String viewUrl) {
        this.downloadUrl = downloadUrl;
        this.internalUrl = viewUrl;
    }

    public Long getId() {
        return this.id;
    }

    public String getContractTemplateCode() {
        return this.contractTemplateCode;
    }

    public String getContractCode() {
        return this.contractCode;
    }

    public String getContractName() {
        return this.contractName;
    }

    public String getCompanyName() {
        return this.companyName;
    }

    public String getTaxNo() {
        return this.taxNo;
    }

    public Integer getSignStatus() {
        return this.signStatus;
    }

    public Date getSignDate() {
        return this.signDate;
    }

    public String getSignedBy() {
        return this.signedBy;
    }

    public String getSignInfo() {
        return this.signInfo;
    }

    public Long getContractFileId() {
        return this.contractFileId;
    }

    public String getContractFileUrl() {
        return this.contractFileUrl;
    }

    public Long getCreateUserId() {
        return this.createUserId;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public Long getUpdateUserId() {
        return this.updateUserId;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    public Long getAppId() {
        return this.appId;
    }

    public Long getTenantId() {
        return this.tenantId;
    }

    /**
     * Jackson derives the written property name downloadUrl from this getter. The download_url
     * alias applies only when reading.
     */
    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    /**
     * Because this getter is named getInternalUrl, the property is written as internalUrl. It is
     * not written as viewpdf_url or viewUrl.
     */
    public String getInternalUrl() {
        return this.internalUrl;
    }

    /**
     * Each setter replaces a field that equals and hashCode read. Changing a field while the
     * object is a HashMap key or HashSet member leaves it in the wrong bucket, so lookups then
     * miss it.
     */
    public void setId(final Long id) {
        this.id = id;
    }

    public void setContractTemplateCode(final String contractTemplateCode) {
        this.contractTemplateCode = contractTemplateCode;
    }

    public void setContractCode(final String contractCode) {
        this.contractCode = contractCode;
    }

    public void setContractName(final String contractName) {
        this.contractName = contractName;
    }

    public void setCompanyName(final String companyName) {
        this.companyName = companyName;
    }

    public void setTaxNo(final String taxNo) {
        this.taxNo = taxNo;
    }

    public void setSignStatus(final Integer signStatus) {
        this.signStatus = signStatus;
    }

    public void setSignDate(final Date signDate) {
        this.signDate = signDate;
    }

    public void setSignedBy(final String signedBy) {
        this.signedBy = signedBy;
    }

    public void setSignInfo(final String signInfo) {
        this.signInfo = signInfo;
    }

    public void setContractFileId(final Long contractFileId) {
        this.contractFileId = contractFileId;
    }

    public void setContractFileUrl(final String contractFileUrl) {
        this.contractFileUrl = contractFileUrl;
    }

    public void setCreateUserId(final Long createUserId) {
        this.createUserId = createUserId;
    }

    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateUserId(final Long updateUserId) {
        this.updateUserId = updateUserId;
    }

    public void setUpdateTime(final Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setAppId(final Long appId) {
        this.appId = appId;
    }

    public void setTenantId(final Long tenantId) {
        this.tenantId = tenantId;
    }

    public void setDownloadUrl(final String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setInternalUrl(final String internalUrl) {
        this.internalUrl = internalUrl;
    }

    /**
     * Compares the fields in declaration order and returns false at the first mismatch. Two nulls
     * count as equal; a null and a non-null value count as unequal.
     */
    @Override
    public boolean equals(final Object o) {
        // Identity short-cut: the same instance is equal without reading any field.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException.
        if (!(o instanceof ContractDefaultResult)) return false;
        final ContractDefaultResult other = (ContractDefaultResult) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
        // require its own type then refuses a plain ContractDefaultResult from both sides, so
        // a.equals(b) and b.equals(a) agree.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Null-safe check: if this value is null, equality needs the other to be null too.
        // Otherwise the value's own equals decides, which is also null-safe on its argument.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$contractTemplateCode = this.getContractTemplateCode();
        final Object other$contractTemplateCode = other.getContractTemplateCode();
        if (this$contractTemplateCode == null ? other$contractTemplateCode != null : !this$contractTemplateCode.equals(other$contractTemplateCode))
            return false;
        final Object this$contractCode = this.getContractCode();
        final Object other$contractCode = other.getContractCode();
        if (this$contractCode == null ? other$contractCode != null : !this$contractCode.equals(other$contractCode))
            return false;
        final Object this$contractName = this.getContractName();
        final Object other$contractName = other.getContractName();
        if (this$contractName == null ? other$contractName != null : !this$contractName.equals(other$contractName))
            return false;
        final Object this$companyName = this.getCompanyName();
        final Object other$companyName = other.getCompanyName();
        if (this$companyName == null ? other$companyName != null : !this$companyName.equals(other$companyName))
            return false;
        final Object this$taxNo = this.getTaxNo();
        final Object other$taxNo = other.getTaxNo();
        if (this$taxNo == null ? other$taxNo != null : !this$taxNo.equals(other$taxNo))
            return false;
        final Object this$signStatus = this.getSignStatus();
        final Object other$signStatus = other.getSignStatus();
        if (this$signStatus == null ? other$signStatus != null : !this$signStatus.equals(other$signStatus))
            return false;
        final Object this$signDate = this.getSignDate();
        final Object other$signDate = other.getSignDate();
        // Date.equals compares the millisecond instant. Two distinct Date objects for the same
        // moment match, while dates differing only in milliseconds do not, even though the JSON
        // pattern hides milliseconds.
        if (this$signDate == null ? other$signDate != null : !this$signDate.equals(other$signDate))
            return false;
        final Object this$signedBy = this.getSignedBy();
        final Object other$signedBy = other.getSignedBy();
        if (this$signedBy == null ? other$signedBy != null : !this$signedBy.equals(other$signedBy))
            return false;
        final Object this$signInfo = this.getSignInfo();
        final Object other$signInfo = other.getSignInfo();
        if (this$signInfo == null ? other$signInfo != null : !this$signInfo.equals(other$signInfo))
            return false;
        final Object this$contractFileId = this.getContractFileId();
        final Object other$contractFileId = other.getContractFileId();
        if (this$contractFileId == null ? other$contractFileId != null : !this$contractFileId.equals(other$contractFileId))
            return false;
        final Object this$contractFileUrl = this.getContractFileUrl();
        final Object other$contractFileUrl = other.getContractFileUrl();
        if (this$contractFileUrl == null ? other$contractFileUrl != null : !this$contractFileUrl.equals(other$contractFileUrl))
            return false;
        final Object this$createUserId = this.getCreateUserId();
        final Object other$createUserId = other.getCreateUserId();
        if (this$createUserId == null ? other$createUserId != null : !this$createUserId.equals(other$createUserId))
            return false;
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        final Object this$updateUserId = this.getUpdateUserId();
        final Object other$updateUserId = other.getUpdateUserId();
        if (this$updateUserId == null ? other$updateUserId != null : !this$updateUserId.equals(other$updateUserId))
            return false;
        final Object this$updateTime = this.getUpdateTime();
        final Object other$updateTime = other.getUpdateTime();
        if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime))
            return false;
        final Object this$appId = this.getAppId();
        final Object other$appId = other.getAppId();
        if (this$appId == null ? other$appId != null : !this$appId.equals(other$appId))
            return false;
        final Object this$tenantId = this.getTenantId();
        final Object other$tenantId = other.getTenantId();
        if (this$tenantId == null ? other$tenantId != null : !this$tenantId.equals(other$tenantId))
            return false;
        final Object this$downloadUrl = this.getDownloadUrl();
        final Object other$downloadUrl = other.getDownloadUrl();
        if (this$downloadUrl == null ? other$downloadUrl != null : !this$downloadUrl.equals(other$downloadUrl))
            return false;
        final Object this$internalUrl = this.getInternalUrl();
        final Object other$internalUrl = other.getInternalUrl();
        if (this$internalUrl == null ? other$internalUrl != null : !this$internalUrl.equals(other$internalUrl))
            return false;
        // Reached only when all twenty field pairs matched.
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ContractDefaultResult;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 59 each step and adding 43
        // for a null field. With all fields null, result goes 1 → 1·59+43 = 102 → 102·59+43 =
        // 6061, and so on. int overflow simply wraps. Only agreement with equals matters: both use
        // the same twenty fields, so equal objects get equal hashes.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $contractTemplateCode = this.getContractTemplateCode();
        result = result * PRIME + ($contractTemplateCode == null ? 43 : $contractTemplateCode.hashCode());
        final Object $contractCode = this.getContractCode();
        result = result * PRIME + ($contractCode == null ? 43 : $contractCode.hashCode());
        final Object $contractName = this.getContractName();
        result = result * PRIME + ($contractName == null ? 43 : $contractName.hashCode());
        final Object $companyName = this.getCompanyName();
        result = result * PRIME + ($companyName == null ? 43 : $companyName.hashCode());
        final Object $taxNo = this.getTaxNo();
        result = result * PRIME + ($taxNo == null ? 43 : $taxNo.hashCode());
        final Object $signStatus = this.getSignStatus();
        result = result * PRIME + ($signStatus == null ? 43 : $signStatus.hashCode());
        final Object $signDate = this.getSignDate();
        // Date.hashCode depends only on the instant, matching Date.equals above.
        result = result * PRIME + ($signDate == null ? 43 : $signDate.hashCode());
        final Object $signedBy = this.getSignedBy();
        result = result * PRIME + ($signedBy == null ? 43 : $signedBy.hashCode());
        final Object $signInfo = this.getSignInfo();
        result = result * PRIME + ($signInfo == null ? 43 : $signInfo.hashCode());
        final Object $contractFileId = this.getContractFileId();
        result = result * PRIME + ($contractFileId == null ? 43 : $contractFileId.hashCode());
        final Object $contractFileUrl = this.getContractFileUrl();
        result = result * PRIME + ($contractFileUrl == null ? 43 : $contractFileUrl.hashCode());
        final Object $createUserId = this.getCreateUserId();
        result = result * PRIME + ($createUserId == null ? 43 : $createUserId.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        final Object $updateUserId = this.getUpdateUserId();
        result = result * PRIME + ($updateUserId == null ? 43 : $updateUserId.hashCode());
        final Object $updateTime = this.getUpdateTime();
        result = result * PRIME + ($updateTime == null ? 43 : $updateTime.hashCode());
        final Object $appId = this.getAppId();
        result = result * PRIME + ($appId == null ? 43 : $appId.hashCode());
        final Object $tenantId = this.getTenantId();
        result = result * PRIME + ($tenantId == null ? 43 : $tenantId.hashCode());
        final Object $downloadUrl = this.getDownloadUrl();
        result = result * PRIME + ($downloadUrl == null ? 43 : $downloadUrl.hashCode());
        final Object $internalUrl = this.getInternalUrl();
        result = result * PRIME + ($internalUrl == null ? 43 : $internalUrl.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Concatenates every field through its getter, and null fields print as "null". Dates here
        // use Date.toString, not the JsonFormat pattern, so this text differs from the JSON form.
        return "ContractDefaultResult(id=" + this.getId() + ", contractTemplateCode=" + this.getContractTemplateCode() + ", contractCode=" + this.getContractCode() + ", contractName=" + this.getContractName() + ", companyName=" + this.getCompanyName() + ", taxNo=" + this.getTaxNo() + ", signStatus=" + this.getSignStatus() + ", signDate=" + this.getSignDate() + ", signedBy=" + this.getSignedBy() + ", signInfo=" + this.getSignInfo() + ", contractFileId=" + this.getContractFileId() + ", contractFileUrl=" + this.getContractFileUrl() + ", createUserId=" + this.getCreateUserId() + ", createTime=" + this.getCreateTime() + ", updateUserId=" + this.getUpdateUserId() + ", updateTime=" + this.getUpdateTime() + ", appId=" + this.getAppId() + ", tenantId=" + this.getTenantId() + ", downloadUrl=" + this.getDownloadUrl() + ", internalUrl=" + this.getInternalUrl() + ")";
    }

    /**
     * Since other constructors are declared, Java would not supply this one implicitly. Jackson
     * needs a no-argument constructor (or an annotated creator) to build the object before
     * applying setters. All fields start null.
     */
    public ContractDefaultResult() {
    }

    /**
     * Arguments follow the field declaration order exactly. Several neighbours share a type (many
     * Strings, many Longs), so swapping two of them still compiles and silently stores values in
     * the wrong fields.
     */
    public ContractDefaultResult(final Long id, final String contractTemplateCode, final String contractCode, final String contractName, final String companyName, final String taxNo, final Integer signStatus, final Date signDate, final String signedBy, final String signInfo, final Long contractFileId, final String contractFileUrl, final Long createUserId, final Date createTime, final Long updateUserId, final Date updateTime, final Long appId, final Long tenantId, final String downloadUrl, final String internalUrl) {
        this.id = id;
        this.contractTemplateCode = contractTemplateCode;
        this.contractCode = contractCode;
        this.contractName = contractName;
        this.companyName = companyName;
        this.taxNo = taxNo;
        this.signStatus = signStatus;
        this.signDate = signDate;
        this.signedBy = signedBy;
        this.signInfo = signInfo;
        this.contractFileId = contractFileId;
        this.contractFileUrl = contractFileUrl;
        this.createUserId = createUserId;
        this.createTime = createTime;
        this.updateUserId = updateUserId;
        this.updateTime = updateTime;
        this.appId = appId;
        this.tenantId = tenantId;
        this.downloadUrl = downloadUrl;
        this.internalUrl = internalUrl;
    }
}
