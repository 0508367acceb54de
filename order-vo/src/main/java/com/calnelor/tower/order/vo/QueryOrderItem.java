/*
 * Extends OrderItem with one value, the remaining amount with tax that may still be invoiced.
 * equals and hashCode first defer to OrderItem for the inherited fields and then add the balance.
 * toString prints only the balance.
 */
package com.calnelor.tower.order.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

@ApiModel
public class QueryOrderItem extends OrderItem {

    /**
     * No validation annotation is present, so null, zero and negative balances are all accepted.
     */
    @ApiModelProperty("剩余可开含税金额")
    private BigDecimal balanceAmountWithTax;

    public BigDecimal getBalanceAmountWithTax() {
        return balanceAmountWithTax;
    }

    public void setBalanceAmountWithTax(final BigDecimal balanceAmountWithTax) {
        this.balanceAmountWithTax = balanceAmountWithTax;
    }

    /**
     * The inherited item fields are compared first, then the balance, with BigDecimal equals, so
     * 5.0 and 5.00 count as different.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof QueryOrderItem)) {
            return false;
        } else {
            QueryOrderItem other = (QueryOrderItem)o;
            if (!other.canEqual(this)) {
                return false;
            } else if (!super.equals(o)) {
                return false;
            } else {
                Object thisBalanceAmountWithTax = this.getBalanceAmountWithTax();
                Object otherBalanceAmountWithTax = other.getBalanceAmountWithTax();
                if (thisBalanceAmountWithTax == null) {
                    if (otherBalanceAmountWithTax != null) {
                        return false;
                    }
                } else if (!thisBalanceAmountWithTax.equals(otherBalanceAmountWithTax)) {
                    return false;
                }

                return true;
            }
        }
    }

    /**
     * Returning true only for QueryOrderItem makes equals here reject objects of any other type.
     */
    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof QueryOrderItem;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        // Seeding with the parent's hash keeps items that differ only in inherited fields apart.
        // For example, if super.hashCode() returned 1 and the balance were null, the result would
        // be 1*59+43 = 102.
        int result = super.hashCode();
        Object $balanceAmountWithTax = this.getBalanceAmountWithTax();
        result = result * PRIME + ($balanceAmountWithTax == null ? 43 : $balanceAmountWithTax.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Only the balance appears. The inherited item fields are not included in this text.
        return "QueryOrderItem(balanceAmountWithTax=" + this.getBalanceAmountWithTax() + ")";
    }
}
