/*
 * A serializable request bean that carries company names, tax numbers, a contract template code
 * and a signer name, with Swagger annotations that describe each field in the API docs. Callers
 * fill it either through the no-argument constructor and the setters, or through the all-fields
 * constructor. equals, hashCode and toString all read the fields through the getters. This class
 * does not check that the two lists match in length or order.
 */
package com.calnelor.tower.econtract.model;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * 合同签署请求
 */
public class ContractSignReq implements Serializable {

    /**
     * Nothing here checks the size or contents. A null list is allowed, and equals and hashCode
     * treat null as its own value.
     */
    @ApiModelProperty(
        value = "签署公司列表",
        dataType = "List",
        name = "companyNames",
        example = "[companyName1,companyName2,companyName3]"
    )
    private List<String> companyNames;

    /**
     * Nothing ties this list to companyNames. The class never checks that entry i in one belongs
     * with entry i in the other, or that the two lengths agree.
     */
    @ApiModelProperty(
        value = "签署公司列表",
        dataType = "List",
        name = "companyNames",
        example = "[companyName1,companyName2,companyName3]"
    )
    private List<String> taxNo;

    /**
     * The example value appears only in the generated API docs. It is not a default, so the field
     * stays null until it is set.
     */
    @ApiModelProperty(value = "合同模板编号", dataType = "String", name = "contractCode", example = "PYT20200501001")
    private String contractCode;

    @ApiModelProperty(value = "签署人", dataType = "String", name = "signedBy", example = "张三")
    private String signedBy;

    public List<String> getCompanyNames() {
        return this.companyNames;
    }

    public List<String> getTaxNo() {
        return this.taxNo;
    }

    public String getContractCode() {
        return this.contractCode;
    }

    public String getSignedBy() {
        return this.signedBy;
    }

    public void setCompanyNames(final List<String> companyNames) {
        this.companyNames = companyNames;
    }

    public void setTaxNo(final List<String> taxNo) {
        this.taxNo = taxNo;
    }

    public void setContractCode(final String contractCode) {
        this.contractCode = contractCode;
    }

    public void setSignedBy(final String signedBy) {
        this.signedBy = signedBy;
    }

    /**
     * Lists compare element by element in order, so the same companies given in another order make
     * two requests unequal.
     */
    @Override
    public boolean equals(final Object o) {
        // An object always equals itself, so comparing the fields can be skipped.
        if (o == this) return true;
        if (!(o instanceof ContractSignReq)) return false;
        final ContractSignReq other = (ContractSignReq) o;
        // Calling canEqual on the other object lets a subclass that overrides it refuse equality
        // with a plain ContractSignReq. This keeps a.equals(b) and b.equals(a) in step.
        if (!other.canEqual(this)) return false;
        final Object this$companyNames = this.getCompanyNames();
        final Object other$companyNames = other.getCompanyNames();
        // Two null lists count as equal, but a null list and an empty list do not.
        if (this$companyNames == null ? other$companyNames != null : !this$companyNames.equals(other$companyNames))
            return false;
        final Object this$taxNo = this.getTaxNo();
        final Object other$taxNo = other.getTaxNo();
        if (this$taxNo == null ? other$taxNo != null : !this$taxNo.equals(other$taxNo))
            return false;
        final Object this$contractCode = this.getContractCode();
        final Object other$contractCode = other.getContractCode();
        if (this$contractCode == null ? other$contractCode != null : !this$contractCode.equals(other$contractCode))
            return false;
        final Object this$signedBy = this.getSignedBy();
        final Object other$signedBy = other.getSignedBy();
        if (this$signedBy == null ? other$signedBy != null : !this$signedBy.equals(other$signedBy))
            return false;
        return true;
    }

    /**
     * It is protected so a subclass can narrow which objects may equal it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ContractSignReq;
    }

    /**
     * With every field null the result is 21100921: 1*59+43=102, 102*59+43=6061,
     * 6061*59+43=357642, 357642*59+43=21100921.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $companyNames = this.getCompanyNames();
        // Multiplying by 59 on each step makes field order matter. Any int overflow simply wraps,
        // which still gives a valid hash.
        result = result * PRIME + ($companyNames == null ? 43 : $companyNames.hashCode());
        final Object $taxNo = this.getTaxNo();
        result = result * PRIME + ($taxNo == null ? 43 : $taxNo.hashCode());
        final Object $contractCode = this.getContractCode();
        result = result * PRIME + ($contractCode == null ? 43 : $contractCode.hashCode());
        final Object $signedBy = this.getSignedBy();
        result = result * PRIME + ($signedBy == null ? 43 : $signedBy.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints company names, tax numbers and signer, so logging a request logs them too.
        return "ContractSignReq(companyNames=" + this.getCompanyNames() + ", taxNo=" + this.getTaxNo() + ", contractCode=" + this.getContractCode() + ", signedBy=" + this.getSignedBy() + ")";
    }

    /**
     * Every field starts null, so each getter returns null until its setter runs.
     */
    public ContractSignReq() {
    }

    /**
     * The lists are stored as passed, not copied. Later changes by the caller show up here and
     * shift equals and hashCode.
     */
    public ContractSignReq(final List<String> companyNames, final List<String> taxNo, final String contractCode, final String signedBy) {
        this.companyNames = companyNames;
        this.taxNo = taxNo;
        this.contractCode = contractCode;
        this.signedBy = signedBy;
    }
}
