/*
 * Bundles the response to an order query: one QueryOrderMain, two lists of QueryOrderItem labelled
 * as invoiced and not yet invoiced items, and a list of RelationInvoiceItem labelled as links
 * between order items and invoice items. The object only holds these references. equals and
 * hashCode delegate to the lists and to each element type, so the result of comparing two query
 * results depends on the equals of QueryOrderMain, QueryOrderItem and RelationInvoiceItem.
 */
package com.calnelor.tower.order.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * <pre>
 * Description: 订单查询结果
 *
 * </pre>
 */
@ApiModel
public class OrderQueryResult {

    /**
     * Compared and hashed through QueryOrderMain's own equals and hashCode.
     */
    @ApiModelProperty("订单主信息")
    private QueryOrderMain orderMain;

    /**
     * Both item lists hold QueryOrderItem, so each item carries its remaining amount with tax
     * alongside the inherited item data.
     */
    @ApiModelProperty("已开票订单明细信息")
    private List<QueryOrderItem> invoicedOrderItem;

    @ApiModelProperty("未开票订单明细信息")
    private List<QueryOrderItem> orderItem;

    @ApiModelProperty("订单明细关联发票明细数据")
    private List<RelationInvoiceItem> relationInvoiceItems;

    /**
     * The getters return the stored lists themselves, not copies. Adding or removing items through
     * them changes this result's equals and hashCode.
     */
    public QueryOrderMain getOrderMain() {
        return orderMain;
    }

    public List<QueryOrderItem> getInvoicedOrderItem() {
        return invoicedOrderItem;
    }

    public List<QueryOrderItem> getOrderItem() {
        return orderItem;
    }

    public List<RelationInvoiceItem> getRelationInvoiceItems() {
        return relationInvoiceItems;
    }

    /**
     * The setters keep the caller's list reference. Later changes the caller makes to that list
     * show up in this object.
     */
    public void setOrderMain(final QueryOrderMain orderMain) {
        this.orderMain = orderMain;
    }

    public void setInvoicedOrderItem(final List<QueryOrderItem> invoicedOrderItem) {
        this.invoicedOrderItem = invoicedOrderItem;
    }

    public void setOrderItem(final List<QueryOrderItem> orderItem) {
        this.orderItem = orderItem;
    }

    public void setRelationInvoiceItems(final List<RelationInvoiceItem> relationInvoiceItems) {
        this.relationInvoiceItems = relationInvoiceItems;
    }

    /**
     * Equality compares the main record and all three lists. List equality is element by element
     * and order-sensitive, so the same items in another order are unequal. A null list and an
     * empty list are also unequal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof OrderQueryResult)) {
            return false;
        } else {
            OrderQueryResult other = (OrderQueryResult)o;
            // The other object's canEqual must accept this one, so a subclass that narrows
            // canEqual is never equal to a plain OrderQueryResult.
            if (!other.canEqual(this)) {
                return false;
            } else {
                orderMainMatches:
                {
                    Object thisOrderMain = this.getOrderMain();
                    Object otherOrderMain = other.getOrderMain();
                    if (thisOrderMain == null) {
                        if (otherOrderMain == null) {
                            break orderMainMatches;
                        }
                    } else if (thisOrderMain.equals(otherOrderMain)) {
                        break orderMainMatches;
                    }

                    return false;
                }

                Object thisInvoicedOrderItem = this.getInvoicedOrderItem();
                Object otherInvoicedOrderItem = other.getInvoicedOrderItem();
                if (thisInvoicedOrderItem == null) {
                    if (otherInvoicedOrderItem != null) {
                        return false;
                    }
                } else if (!thisInvoicedOrderItem.equals(otherInvoicedOrderItem)) {
                    return false;
                }

                orderItemMatches:
                {
                    // Elements are compared with QueryOrderItem.equals, which includes the
                    // balance. Two lists with the same items but a different balance on one item
                    // are unequal.
                    Object thisOrderItem = this.getOrderItem();
                    Object otherOrderItem = other.getOrderItem();
                    if (thisOrderItem == null) {
                        if (otherOrderItem == null) {
                            break orderItemMatches;
                        }
                    } else if (thisOrderItem.equals(otherOrderItem)) {
                        break orderItemMatches;
                    }

                    return false;
                }

                // Each link element is compared with RelationInvoiceItem's own equals.
                Object thisRelationInvoiceItems = this.getRelationInvoiceItems();
                Object otherRelationInvoiceItems = other.getRelationInvoiceItems();
                if (thisRelationInvoiceItems == null) {
                    if (otherRelationInvoiceItems != null) {
                        return false;
                    }
                } else if (!thisRelationInvoiceItems.equals(otherRelationInvoiceItems)) {
                    return false;
                }

                return true;
            }
        }
    }

    protected boolean canEqual(final Object other) {
        return other instanceof OrderQueryResult;
    }

    /**
     * This combines the same four fields as equals. List hashes depend on element order, so
     * reordering items changes the result. With every field null the steps give 102, 6061, 357642,
     * then 21100921.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $orderMain = this.getOrderMain();
        result = result * PRIME + ($orderMain == null ? 43 : $orderMain.hashCode());
        Object $invoicedOrderItem = this.getInvoicedOrderItem();
        result = result * PRIME + ($invoicedOrderItem == null ? 43 : $invoicedOrderItem.hashCode());
        Object $orderItem = this.getOrderItem();
        result = result * PRIME + ($orderItem == null ? 43 : $orderItem.hashCode());
        Object $relationInvoiceItems = this.getRelationInvoiceItems();
        result = result * PRIME + ($relationInvoiceItems == null ? 43 : $relationInvoiceItems.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists print through their toString, which prints each element. QueryOrderItem elements
        // show only their balance, so the other item fields do not appear in this text.
        return "OrderQueryResult(orderMain=" + this.getOrderMain() + ", invoicedOrderItem=" + this.getInvoicedOrderItem() + ", orderItem=" + this.getOrderItem() + ", relationInvoiceItems=" + this.getRelationInvoiceItems() + ")";
    }

}
