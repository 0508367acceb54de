/*
 * Carries the header data of one order as a mutable bean: four order numbers, a store number and
 * organisation id, amounts with and without tax, their discount counterparts, a remark, a post
 * timestamp and three further fields. Bean Validation annotations say which fields are required
 * and what length or sign each must have. They take effect only when a javax.validation Validator
 * checks the object, and the plain setters enforce nothing. Swagger annotations describe every
 * field for the API model. equals, hashCode and toString each walk the same seventeen fields in
 * declaration order through the getters, and canEqual lets a subclass refuse equality with the
 * base type.
 */
package com.calnelor.tower.order.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Positive;
import javax.validation.constraints.PositiveOrZero;

import org.hibernate.validator.constraints.Length;

/**
 * <pre>
 * Description: 订单主信息实体
 *
 * </pre>
 */
@ApiModel
public class OrderMain {

    /**
     * None of the four order numbers is required. A null or empty value passes, and only the
     * 50-character limit is checked.
     */
    @ApiModelProperty("主订单号")
    @Length(max = 50)
    private String orderNo;

    /**
     * Length counts the characters of the string, not its encoded bytes, so 50 Chinese characters
     * pass even though they take more bytes in UTF-8. The same rule applies to the 250 limit on
     * remark.
     */
    @ApiModelProperty("erp订单号")
    @Length(max = 50)
    private String erpNo;

    @ApiModelProperty("手工生成订单号")
    @Length(max = 50)
    private String manuallyCreatedNo;

    @ApiModelProperty("自动生成订单号")
    @Length(max = 50)
    private String autoCreateNo;

    /**
     * NotBlank rejects null, empty and whitespace-only store numbers. This is unlike the optional
     * number fields above.
     */
    @ApiModelProperty(value = "门店号", required = true)
    @NotBlank(message = "门店号不能为空")
    @Length(max = 50)
    private String storeNumber;

    /**
     * NotNull is the only check, so an id of zero or a negative id passes validation. A null id is
     * reported with the message given here.
     */
    @ApiModelProperty(value = "公司组织id", required = true)
    @NotNull(message = "公司组织id不能为空")
    private Long orgId;

    /**
     * Positive alone lets null through, so this amount may be left out. A zero or negative value
     * fails.
     */
    @ApiModelProperty("不含税金额")
    @Positive(message = "不含税金额必须大于零")
    private BigDecimal amountWithoutTax;

    /**
     * Zero is accepted here, unlike the two strictly positive amounts. Null also passes.
     */
    @ApiModelProperty("税额")
    @PositiveOrZero(message = "税额不能为负")
    private BigDecimal taxAmount;

    /**
     * This is the only amount that is both required and strictly positive. NotNull is needed
     * because Positive by itself treats null as valid.
     */
    @ApiModelProperty(value = "含税金额", required = true)
    @NotNull(message = "含税金额不能为空")
    @Positive(message = "含税金额必须大于零")
    private BigDecimal amountWithTax;

    /**
     * The three discount amounts may be zero or absent but never negative. No validator checks
     * that they add up or stay below the order amounts.
     */
    @ApiModelProperty("折扣不含税金额")
    @PositiveOrZero(message = "折扣不含税金额不能为负")
    private BigDecimal discountAmountWithoutTax;

    @ApiModelProperty("折扣税额")
    @PositiveOrZero(message = "折扣税额不能为负")
    private BigDecimal discountTaxAmount;

    @ApiModelProperty("折扣含税金额")
    @PositiveOrZero(message = "折扣含税金额不能为负")
    private BigDecimal discountAmountWithTax;

    /**
     * Length accepts null, and any text up to 250 characters passes, blank text included.
     */
    @ApiModelProperty("订单备注")
    @Length(max = 250)
    private String remark;

    /**
     * Min rejects any post time below this bound. It compares the raw Long, so callers must send
     * the value in the same unit as the bound. NotNull is needed because Min treats null as valid.
     */
    @ApiModelProperty(value = "订单生成时间时间戳", required = true)
    @NotNull(message = "订单生成时间时间戳不能为空")
    @Min(value = 1514736000000L, message = "不支持的订单创建时间")
    private Long orderPostTime;

    /**
     * This field and relatedOrderId have no constraints, so they may be null, zero or negative.
     */
    @ApiModelProperty("最大分摊金额")
    private BigDecimal maxManualSplitDiscount;

    @ApiModelProperty("代表同一业务的订单id")
    private Long relatedOrderId;

    /**
     * Typed as Object, so equality, hash and text form for this field come from whatever object is
     * stored here.
     */
    @ApiModelProperty("扩展信息")
    private Object extInfo;

    /**
     * Each getter returns the stored value itself. String, Long and BigDecimal are immutable, so a
     * caller cannot change this order through them, but getExtInfo hands out a reference to
     * whatever object it holds.
     */
    public String getOrderNo() {
        return orderNo;
    }

    public String getErpNo() {
        return erpNo;
    }

    public String getManuallyCreatedNo() {
        return manuallyCreatedNo;
    }

    public String getAutoCreateNo() {
        return autoCreateNo;
    }

    public String getStoreNumber() {
        return storeNumber;
    }

    /**
     * Returns a boxed Long that is null until set. Unboxing it into a long throws
     * NullPointerException when no validation has run to enforce NotNull. The same applies to
     * getOrderPostTime.
     */
    public Long getOrgId() {
        return orgId;
    }

    public BigDecimal getAmountWithoutTax() {
        return amountWithoutTax;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public BigDecimal getAmountWithTax() {
        return amountWithTax;
    }

    public BigDecimal getDiscountAmountWithoutTax() {
        return discountAmountWithoutTax;
    }

    public BigDecimal getDiscountTaxAmount() {
        return discountTaxAmount;
    }

    public BigDecimal getDiscountAmountWithTax() {
        return discountAmountWithTax;
    }

    public String getRemark() {
        return remark;
    }

    public Long getOrderPostTime() {
        return orderPostTime;
    }

    public BigDecimal getMaxManualSplitDiscount() {
        return maxManualSplitDiscount;
    }

    public Long getRelatedOrderId() {
        return relatedOrderId;
    }

    /**
     * The returned object is the one stored here. Changing it changes this order's equals,
     * hashCode and toString results.
     */
    public Object getExtInfo() {
        return extInfo;
    }

    /**
     * Setters assign without any check. A value that breaks a constraint, such as a blank store
     * number or a negative amount, stays here until a Validator examines the bean.
     */
    public void setOrderNo(final String orderNo) {
        this.orderNo = orderNo;
    }

    public void setErpNo(final String erpNo) {
        this.erpNo = erpNo;
    }

    public void setManuallyCreatedNo(final String manuallyCreatedNo) {
        this.manuallyCreatedNo = manuallyCreatedNo;
    }

    public void setAutoCreateNo(final String autoCreateNo) {
        this.autoCreateNo = autoCreateNo;
    }

    /**
     * A blank or over-long store number is stored as given. It is reported only when validation
     * runs.
     */
    public void setStoreNumber(final String storeNumber) {
        this.storeNumber = storeNumber;
    }

    public void setOrgId(final Long orgId) {
        this.orgId = orgId;
    }

    public void setAmountWithoutTax(final BigDecimal amountWithoutTax) {
        this.amountWithoutTax = amountWithoutTax;
    }

    public void setTaxAmount(final BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    /**
     * No rule ties the three amounts together. For example, amountWithoutTax 100, taxAmount 13 and
     * amountWithTax 120 pass every annotation, because each constraint looks at one field alone.
     */
    public void setAmountWithTax(final BigDecimal amountWithTax) {
        this.amountWithTax = amountWithTax;
    }

    public void setDiscountAmountWithoutTax(final BigDecimal discountAmountWithoutTax) {
        this.discountAmountWithoutTax = discountAmountWithoutTax;
    }

    public void setDiscountTaxAmount(final BigDecimal discountTaxAmount) {
        this.discountTaxAmount = discountTaxAmount;
    }

    public void setDiscountAmountWithTax(final BigDecimal discountAmountWithTax) {
        this.discountAmountWithTax = discountAmountWithTax;
    }

    public void setRemark(final String remark) {
        this.remark = remark;
    }

    /**
     * Any Long is stored here. For example, 0L is accepted by the setter but later fails the Min
     * bound during validation.
     */
    public void setOrderPostTime(final Long orderPostTime) {
        this.orderPostTime = orderPostTime;
    }

    public void setMaxManualSplitDiscount(final BigDecimal maxManualSplitDiscount) {
        this.maxManualSplitDiscount = maxManualSplitDiscount;
    }

    public void setRelatedOrderId(final Long relatedOrderId) {
        this.relatedOrderId = relatedOrderId;
    }

    /**
     * Any object may be stored, including mutable collections, and it takes part in equals,
     * hashCode and toString as it is.
     */
    public void setExtInfo(final Object extInfo) {
        this.extInfo = extInfo;
    }

    /**
     * Equality is field by field, in declaration order, and the first mismatch returns false. A
     * field matches when both sides are null or when equals on this side returns true.
     */
    @Override
    public boolean equals(final Object o) {
        // The same instance returns true at once, before any getter is called.
        if (o == this) {
            return true;
        } else if (!(o instanceof OrderMain)) {
            return false;
        } else {
            // The cast cannot fail, because the instanceof check above has passed.
            OrderMain other = (OrderMain) o;
            // canEqual keeps equals symmetric. A subclass that narrows canEqual to its own type is
            // not treated as equal to a plain OrderMain from either side.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // Each labelled block exits by break when the field matches and otherwise falls
                // through to return false. It behaves the same as the unlabelled checks between
                // them.
                orderNoMatches:
                {
                    // Fields are read through the getters, not directly. A subclass that overrides
                    // a getter changes what is compared.
                    Object thisOrderNo = this.getOrderNo();
                    Object otherOrderNo = other.getOrderNo();
                    if (thisOrderNo == null) {
                        if (otherOrderNo == null) {
                            break orderNoMatches;
                        }
                    } else if (thisOrderNo.equals(otherOrderNo)) {
                        break orderNoMatches;
                    }

                    return false;
                }

                // Null matches only null. An erpNo of "" on one side and null on the other makes
                // the orders unequal.
                Object thisErpNo = this.getErpNo();
                Object otherErpNo = other.getErpNo();
                if (thisErpNo == null) {
                    if (otherErpNo != null) {
                        return false;
                    }
                } else if (!thisErpNo.equals(otherErpNo)) {
                    return false;
                }

                manuallyCreatedNoMatches:
                {
                    Object thisManuallyCreatedNo = this.getManuallyCreatedNo();
                    Object otherManuallyCreatedNo = other.getManuallyCreatedNo();
                    if (thisManuallyCreatedNo == null) {
                        if (otherManuallyCreatedNo == null) {
                            break manuallyCreatedNoMatches;
                        }
                    } else if (thisManuallyCreatedNo.equals(otherManuallyCreatedNo)) {
                        break manuallyCreatedNoMatches;
                    }

                    return false;
                }

                Object thisAutoCreateNo = this.getAutoCreateNo();
                Object otherAutoCreateNo = other.getAutoCreateNo();
                if (thisAutoCreateNo == null) {
                    if (otherAutoCreateNo != null) {
                        return false;
                    }
                } else if (!thisAutoCreateNo.equals(otherAutoCreateNo)) {
                    return false;
                }

                // String equals is exact. "S01" against "s01", or a trailing space, makes the
                // orders unequal.
                Object thisStoreNumber = this.getStoreNumber();
                Object otherStoreNumber = other.getStoreNumber();
                if (thisStoreNumber == null) {
                    if (otherStoreNumber != null) {
                        return false;
                    }
                } else if (!thisStoreNumber.equals(otherStoreNumber)) {
                    return false;
                }

                orgIdMatches:
                {
                    // Long equals compares values, not boxes. Two separately boxed ids of 1000
                    // match here even where == on them could be false.
                    Object thisOrgId = this.getOrgId();
                    Object otherOrgId = other.getOrgId();
                    if (thisOrgId == null) {
                        if (otherOrgId == null) {
                            break orgIdMatches;
                        }
                    } else if (thisOrgId.equals(otherOrgId)) {
                        break orgIdMatches;
                    }

                    return false;
                }

                // BigDecimal equals compares scale as well as value. Amounts of 1.0 and 1.00
                // therefore make two orders unequal, even though compareTo would call them equal.
                amountWithoutTaxMatches:
                {
                    Object thisAmountWithoutTax = this.getAmountWithoutTax();
                    Object otherAmountWithoutTax = other.getAmountWithoutTax();
                    if (thisAmountWithoutTax == null) {
                        if (otherAmountWithoutTax == null) {
                            break amountWithoutTaxMatches;
                        }
                    } else if (thisAmountWithoutTax.equals(otherAmountWithoutTax)) {
                        break amountWithoutTaxMatches;
                    }

                    return false;
                }

                // The scale rule also applies to zero. A taxAmount of 0 and one of 0.00 make the
                // orders unequal, although both pass PositiveOrZero.
                Object thisTaxAmount = this.getTaxAmount();
                Object otherTaxAmount = other.getTaxAmount();
                if (thisTaxAmount == null) {
                    if (otherTaxAmount != null) {
                        return false;
                    }
                } else if (!thisTaxAmount.equals(otherTaxAmount)) {
                    return false;
                }

                amountWithTaxMatches:
                {
                    Object thisAmountWithTax = this.getAmountWithTax();
                    Object otherAmountWithTax = other.getAmountWithTax();
                    if (thisAmountWithTax == null) {
                        if (otherAmountWithTax == null) {
                            break amountWithTaxMatches;
                        }
                    } else if (thisAmountWithTax.equals(otherAmountWithTax)) {
                        break amountWithTaxMatches;
                    }

                    return false;
                }

                discountAmountWithoutTaxMatches:
                {
                    Object thisDiscountAmountWithoutTax = this.getDiscountAmountWithoutTax();
                    Object otherDiscountAmountWithoutTax = other.getDiscountAmountWithoutTax();
                    if (thisDiscountAmountWithoutTax == null) {
                        if (otherDiscountAmountWithoutTax == null) {
                            break discountAmountWithoutTaxMatches;
                        }
                    } else if (thisDiscountAmountWithoutTax.equals(otherDiscountAmountWithoutTax)) {
                        break discountAmountWithoutTaxMatches;
                    }

                    return false;
                }

                discountTaxAmountMatches:
                {
                    Object thisDiscountTaxAmount = this.getDiscountTaxAmount();
                    Object otherDiscountTaxAmount = other.getDiscountTaxAmount();
                    if (thisDiscountTaxAmount == null) {
                        if (otherDiscountTaxAmount == null) {
                            break discountTaxAmountMatches;
                        }
                    } else if (thisDiscountTaxAmount.equals(otherDiscountTaxAmount)) {
                        break discountTaxAmountMatches;
                    }

                    return false;
                }

                Object thisDiscountAmountWithTax = this.getDiscountAmountWithTax();
                Object otherDiscountAmountWithTax = other.getDiscountAmountWithTax();
                if (thisDiscountAmountWithTax == null) {
                    if (otherDiscountAmountWithTax != null) {
                        return false;
                    }
                } else if (!thisDiscountAmountWithTax.equals(otherDiscountAmountWithTax)) {
                    return false;
                }

                remarkMatches:
                {
                    Object thisRemark = this.getRemark();
                    Object otherRemark = other.getRemark();
                    if (thisRemark == null) {
                        if (otherRemark == null) {
                            break remarkMatches;
                        }
                    } else if (thisRemark.equals(otherRemark)) {
                        break remarkMatches;
                    }

                    return false;
                }

                // Timestamps must match exactly. Two orders whose post times differ by 1 are
                // unequal.
                Object thisOrderPostTime = this.getOrderPostTime();
                Object otherOrderPostTime = other.getOrderPostTime();
                if (thisOrderPostTime == null) {
                    if (otherOrderPostTime != null) {
                        return false;
                    }
                } else if (!thisOrderPostTime.equals(otherOrderPostTime)) {
                    return false;
                }

                Object thisMaxManualSplitDiscount = this.getMaxManualSplitDiscount();
                Object otherMaxManualSplitDiscount = other.getMaxManualSplitDiscount();
                if (thisMaxManualSplitDiscount == null) {
                    if (otherMaxManualSplitDiscount != null) {
                        return false;
                    }
                } else if (!thisMaxManualSplitDiscount.equals(otherMaxManualSplitDiscount)) {
                    return false;
                }

                relatedOrderIdMatches:
                {
                    Object thisRelatedOrderId = this.getRelatedOrderId();
                    Object otherRelatedOrderId = other.getRelatedOrderId();
                    if (thisRelatedOrderId == null) {
                        if (otherRelatedOrderId == null) {
                            break relatedOrderIdMatches;
                        }
                    } else if (thisRelatedOrderId.equals(otherRelatedOrderId)) {
                        break relatedOrderIdMatches;
                    }

                    return false;
                }

                // If the stored object does not override equals, only the very same instance
                // matches. Two orders holding separate but identical-looking extension objects are
                // then unequal.
                Object thisExtInfo = this.getExtInfo();
                Object otherExtInfo = other.getExtInfo();
                if (thisExtInfo == null) {
                    if (otherExtInfo != null) {
                        return false;
                    }
                } else if (!thisExtInfo.equals(otherExtInfo)) {
                    return false;
                }

                // Reached only after all seventeen fields have matched.
                return true;
            }
        }
    }

    /**
     * True for OrderMain and any subclass that does not override this. A subclass that adds fields
     * and overrides equals must also override canEqual. Otherwise base.equals(sub) can be true
     * while sub.equals(base) is false.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof OrderMain;
    }

    /**
     * This must stay in step with equals: every field compared there is mixed in here. Null
     * contributes 43, and each step multiplies by 59. With orderNo and erpNo both null, the result
     * is 1*59+43 = 102, then 102*59+43 = 6061. Int overflow wraps without error.
     */
    @Override
    public int hashCode() {
        // Each field's hash is added to the running result multiplied by 59, so the position of a
        // field affects the outcome.
        int PRIME = 59;
        int result = 1;
        Object $orderNo = this.getOrderNo();
        // String hashCode depends only on the characters, so equal order numbers always contribute
        // equally.
        result = result * PRIME + ($orderNo == null ? 43 : $orderNo.hashCode());
        Object $erpNo = this.getErpNo();
        result = result * PRIME + ($erpNo == null ? 43 : $erpNo.hashCode());
        Object $manuallyCreatedNo = this.getManuallyCreatedNo();
        result = result * PRIME + ($manuallyCreatedNo == null ? 43 : $manuallyCreatedNo.hashCode());
        Object $autoCreateNo = this.getAutoCreateNo();
        result = result * PRIME + ($autoCreateNo == null ? 43 : $autoCreateNo.hashCode());
        Object $storeNumber = this.getStoreNumber();
        result = result * PRIME + ($storeNumber == null ? 43 : $storeNumber.hashCode());
        Object $orgId = this.getOrgId();
        // Long hashCode XORs the high and low 32 bits. An orgId of 7 therefore contributes 7.
        result = result * PRIME + ($orgId == null ? 43 : $orgId.hashCode());
        Object $amountWithoutTax = this.getAmountWithoutTax();
        // BigDecimal hash codes also depend on scale, so 1.0 and 1.00 hash differently, matching
        // equals.
        result = result * PRIME + ($amountWithoutTax == null ? 43 : $amountWithoutTax.hashCode());
        Object $taxAmount = this.getTaxAmount();
        result = result * PRIME + ($taxAmount == null ? 43 : $taxAmount.hashCode());
        Object $amountWithTax = this.getAmountWithTax();
        result = result * PRIME + ($amountWithTax == null ? 43 : $amountWithTax.hashCode());
        Object $discountAmountWithoutTax = this.getDiscountAmountWithoutTax();
        result = result * PRIME + ($discountAmountWithoutTax == null ? 43 : $discountAmountWithoutTax.hashCode());
        Object $discountTaxAmount = this.getDiscountTaxAmount();
        result = result * PRIME + ($discountTaxAmount == null ? 43 : $discountTaxAmount.hashCode());
        Object $discountAmountWithTax = this.getDiscountAmountWithTax();
        result = result * PRIME + ($discountAmountWithTax == null ? 43 : $discountAmountWithTax.hashCode());
        Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        Object $orderPostTime = this.getOrderPostTime();
        // Because Long hashCode folds both halves of the timestamp, all 64 bits affect the result.
        result = result * PRIME + ($orderPostTime == null ? 43 : $orderPostTime.hashCode());
        Object $maxManualSplitDiscount = this.getMaxManualSplitDiscount();
        result = result * PRIME + ($maxManualSplitDiscount == null ? 43 : $maxManualSplitDiscount.hashCode());
        Object $relatedOrderId = this.getRelatedOrderId();
        result = result * PRIME + ($relatedOrderId == null ? 43 : $relatedOrderId.hashCode());
        Object $extInfo = this.getExtInfo();
        // If the extension object is changed after this order is placed in a HashSet or used as a
        // HashMap key, its hash moves and the entry can no longer be found.
        result = result * PRIME + ($extInfo == null ? 43 : $extInfo.hashCode());
        // After the wrapping multiplications the value can be negative, so callers must not assume
        // a non-negative hash.
        return result;
    }

    /**
     * Amounts print through BigDecimal.toString, which can use exponent form. A value with
     * negative scale, such as one built from "1E+2", prints as 1E+2 rather than 100.
     */
    @Override
    public String toString() {
        // Every field is printed, including remark and extInfo. Null fields appear as the text
        // null.
        return "OrderMain(orderNo=" + this.getOrderNo() + ", erpNo=" + this.getErpNo() + ", manuallyCreatedNo=" + this.getManuallyCreatedNo() + ", autoCreateNo=" + this.getAutoCreateNo() + ", storeNumber=" + this.getStoreNumber() + ", orgId=" + this.getOrgId() + ", amountWithoutTax=" + this.getAmountWithoutTax() + ", taxAmount=" + this.getTaxAmount() + ", amountWithTax=" + this.getAmountWithTax() + ", discountAmountWithoutTax=" + this.getDiscountAmountWithoutTax() + ", discountTaxAmount=" + this.getDiscountTaxAmount() + ", discountAmountWithTax=" + this.getDiscountAmountWithTax() + ", remark=" + this.getRemark() + ", orderPostTime=" + this.getOrderPostTime() + ", maxManualSplitDiscount=" + this.getMaxManualSplitDiscount() + ", relatedOrderId=" + this.getRelatedOrderId() + ", extInfo=" + this.getExtInfo() + ")";
    }
}
